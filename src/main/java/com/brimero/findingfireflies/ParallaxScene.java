package com.brimero.findingfireflies;

import b.a.a.u.a.j.a_2;
import b.a.a.u.a.j.h;
import b.a.a.u.a.j.k;
import com.brimero.findingfireflies.h.BrightFirefly;
import com.brimero.findingfireflies.h.Firefly;

public class ParallaxScene {
    private static ParallaxScene instance;
    static float tiltX;
    static float tiltY;
    static float smoothedTiltX;
    static float smoothedTiltY;
    private Firefly backdrop;
    private RandomHelper smoother = RandomHelper.getInstance();
    private SettingsStore input = SettingsStore.getInstance();
    private FireflyField nearLayer = new FireflyField();
    private FireflyField midLayer = new FireflyField();
    private FireflyField farLayer = new FireflyField();
    float direction;
    private void addFireflyGroup() {
        b.a.a.u.a.e fireflyGroup = new b.a.a.u.a.e();
        MainActivity.group14.b(fireflyGroup);
        // Two endless loops run on the group together: a vertical bob of ±50 and a horizontal
        // drift of ±30. Their periods, 6.3 s and 7.3 s, differ, so the combined path takes a long
        // time to repeat.
        fireflyGroup.a(a_2.a(-1, a_2.a(a_2.a(0f, 50f, 3f, com.badlogic.gdx.math.c.f), a_2.a(0f, -50f, 3.3f, com.badlogic.gdx.math.c.f))));
        fireflyGroup.a(a_2.a(-1, a_2.a(a_2.a(30f, 0f, 3.5f, com.badlogic.gdx.math.c.f), a_2.a(-30f, 0f, 3.8f, com.badlogic.gdx.math.c.f))));
        BrightFirefly fireflyObj = new BrightFirefly(447f, 802f, MainActivity.spritesMaterial0.get(5));
        fireflyGroup.b(fireflyObj);
        fireflyObj = new BrightFirefly(872f, 795f, MainActivity.spritesMaterial0.get(6));
        fireflyGroup.b(fireflyObj);
        fireflyObj = new BrightFirefly(732f, 1149f, MainActivity.spritesMaterial0.get(7));
        fireflyGroup.b(fireflyObj);
    }
    private void addForegroundGroup() {
        b.a.a.u.a.e group1 = new b.a.a.u.a.e();
        MainActivity.group6.b(group1);
        Firefly trunk = new Firefly(410f, 421f, 268f, 189f, MainActivity.spritesMaterial0.get(0));
        group1.b(trunk);

        b.a.a.u.a.e group2 = new b.a.a.u.a.e();
        MainActivity.group6.b(group2);
        group2.b(600f, 540f);

        Firefly highBranch = new Firefly(459f, 508f, MainActivity.spritesMaterial0.get(23));
        group2.b(highBranch);
        group2.a(a_2.a(-1, a_2.a(a_2.b(2f), a_2.b(-3f, 0.3f),
                a_2.b(1f), a_2.b(-2f, 0.3f), a_2.b(0f, 1f, com.badlogic.gdx.math.c.a),
                a_2.b(2f), a_2.b(2f, 0.3f), a_2.b(1f), a_2.b(0f, 0.5f, com.badlogic.gdx.math.c.a))));

        Firefly hangingLamp = new Firefly(525f, 613f, MainActivity.spritesMaterial0.get(37));
        group2.b(hangingLamp);
        hangingLamp.a(a_2.a(-1, a_2.a(a_2.a(0f, 5f, 3f, com.badlogic.gdx.math.c.f),
                a_2.a(0f, -5f, 3.3f, com.badlogic.gdx.math.c.f))));

        BrightFirefly clusterA = new BrightFirefly(562f, 656f, MainActivity.spritesMaterial0.get(14));
        group2.b(clusterA);
        clusterA.a(makeHopPath());

        Firefly highlightA = new Firefly(506f, 595f, MainActivity.spritesMaterial0.get(17));
        group2.b(highlightA);
        // The highlight starts fully transparent. The loop waits 2.8, fades to opaque over 1,
        // waits 0.2, fades out, then waits 4. That gives a flash every 8 seconds plus the fade-out
        // time.
        highlightA.c(1f, 1f, 1f, 0f);
        highlightA.a(a_2.a(-1, a_2.a(a_2.b(2.8f), a_2.a(1f), a_2.b(0.2f), a_2.a(0f), a_2.b(4f))));

        BrightFirefly clusterB = new BrightFirefly(460f, 477f, MainActivity.spritesMaterial0.get(8));
        group2.b(clusterB);
        BrightFirefly clusterC = new BrightFirefly(592f, 556f, MainActivity.spritesMaterial0.get(9));
        group2.b(clusterC);
    }
    private void addMidGroup() {
        b.a.a.u.a.e hangingPlantGroup = new b.a.a.u.a.e();
        MainActivity.group6.b(hangingPlantGroup);
        Firefly hangingPlant = new Firefly(756f, 374f, 306f, 236f, MainActivity.spritesMaterial0.get(1));
        hangingPlantGroup.b(hangingPlant);
        // The origin is set to the bottom centre before the scale loop starts, so the plant
        // stretches upward from its base instead of from its corner.
        hangingPlant.b(hangingPlant.v() / 2f, 0f);
        hangingPlant.a(a_2.a(-1, a_2.a(a_2.b(1f, 1.03f, 1.6f, com.badlogic.gdx.math.c.a), a_2.b(1f, 1f, 2f, com.badlogic.gdx.math.c.a))));

        b.a.a.u.a.e branchGroup = new b.a.a.u.a.e();
        MainActivity.group6.b(branchGroup);
        branchGroup.b(832f, 425f);
        branchGroup.a(a_2.a(-1, a_2.a(a_2.b(3f), a_2.b(2f, 0.8f), a_2.b(2f),
                a_2.b(0f, 1.25f), a_2.b(3f), a_2.b(-2.5f, 1.3f), a_2.b(1.5f),
                a_2.b(0f, .5f, com.badlogic.gdx.math.c.a))));

        Firefly stem = new Firefly(720f, 413f, MainActivity.spritesMaterial0.get(24));
        branchGroup.b(stem);

        Firefly clusterHost = new Firefly(769f, 441f, MainActivity.spritesMaterial0.get(38));
        branchGroup.b(clusterHost);
        clusterHost.a(a_2.a(-1, a_2.a(a_2.a(0f, 6f, 2.8f, com.badlogic.gdx.math.c.a), a_2.a(0f, -6f, 3.7f, com.badlogic.gdx.math.c.a))));

        BrightFirefly floatingA = new BrightFirefly(803f, 454f, MainActivity.spritesMaterial0.get(15));
        branchGroup.b(floatingA);
        floatingA.a(makeFloatPath());

        Firefly highlightB = new Firefly(758f, 439f, MainActivity.spritesMaterial0.get(18));
        branchGroup.b(highlightB);
        highlightB.c(1f, 1f, 1f, 0f);
        highlightB.a(a_2.a(-1, a_2.a(a_2.b(4.7f), a_2.a(1f), a_2.b(0.2f), a_2.a(0f), a_2.b(3.5f))));

        BrightFirefly floatingB = new BrightFirefly(739f, 522f, MainActivity.spritesMaterial0.get(10));
        branchGroup.b(floatingB);
    }
    private void addLeftTrees() {
        Firefly trunkLeft = new Firefly(400f, 629f, 286f, 295f, MainActivity.spritesMaterial2.get(5));
        MainActivity.group2.b(trunkLeft);
        // The origin is set to the bottom-left corner so makeSegment's rotation swings the trunk
        // from its base.
        trunkLeft.b(0f, 0f);
        trunkLeft.a(makeSegment(-6.4f, 4.8f, 0f, 4f));

        Firefly branchLeft = new Firefly(649f, 566f, 218f, 432f, MainActivity.spritesMaterial2.get(6));
        MainActivity.group2.b(branchLeft);
        branchLeft.b(0f, 0f);
        branchLeft.a(makeSegment(-5.7f, 4.6f, 0f, 3.5f));
    }
    private void addRightTrees() {
        Firefly smallRight = new Firefly(826f, 480f, 148f, 294f, MainActivity.spritesMaterial2.get(7));
        MainActivity.group3.b(smallRight);
        smallRight.b(0f, 0f);
        smallRight.a(makeSegment(-6.1f, 4.2f, 0f, 3.5f));

        Firefly largeRight = new Firefly(108f, 608f, 411f, 473f, MainActivity.spritesMaterial2.get(8));
        MainActivity.group3.b(largeRight);
        largeRight.b(0f, 0f);
        largeRight.a(makeSegment(-2.2f, 4.2f, 0f, 4f));
    }
    private void addCloudBand() {
        Firefly cloudBand = new Firefly(143f, 347f, 1630f, 725f, MainActivity.spritesMaterial2.get(1));
        MainActivity.group3.b(cloudBand);
        cloudBand.a(a_2.a(-1, a_2.a(
                a_2.b(2.5f), a_2.a(0.1f, 1f), a_2.a(1f, 2f),
                a_2.b(2.5f), a_2.a(0.35f, 1f), a_2.a(1f, 1.5f))));
    }
    private void addSkyGroup() {
        b.a.a.u.a.e starGroup = new b.a.a.u.a.e();
        MainActivity.group6.b(starGroup);
        Firefly starMain = new Firefly(931f, 222f, MainActivity.spritesMaterial0.get(26));
        starGroup.b(starMain);
        Firefly moonMid = new Firefly(1009f, 212f, 364f, 236f, MainActivity.spritesMaterial0.get(3));
        starGroup.b(moonMid);
        BrightFirefly moonSmall = new BrightFirefly(921f, 300f, 279f, 151f, MainActivity.spritesMaterial0.get(13));
        starGroup.b(moonSmall);
    }
    private void addBranchGroup() {
        Firefly treeTrunk = new Firefly(571f, 335f, MainActivity.spritesMaterial1.get(0));
        MainActivity.group8.b(treeTrunk);
        treeTrunk.b(0f, 0f);
        treeTrunk.a(makeSegment(-6.1f, 2.8f, 0f, 4f));

        Firefly branch = new Firefly(507f, 299f, MainActivity.spritesMaterial1.get(2));
        MainActivity.group8.b(branch);
    }
    private void addGroundDecor() {
        Firefly tree1 = new Firefly(493f, 88f, MainActivity.spritesMaterial1.get(4));
        MainActivity.group12.b(tree1);
        tree1.b(tree1.v() / 2f, 0f);
        tree1.a(makeSegment(-6.5f, 3.8f, 0f, 3.5f));

        Firefly tree2 = new Firefly(673f, -80f, 392f, 414f, MainActivity.spritesMaterial1.get(8));
        MainActivity.group12.b(tree2);
        tree2.b(0f, 0f);
        tree2.a(makeSegment(-7.2f, 4.5f, 0f, 4.5f));
    }
    private void addHangingItems() {
        Firefly longLeaf = new Firefly(296f, 283f, MainActivity.spritesMaterial1.get(3));
        MainActivity.group11.b(longLeaf);
        longLeaf.b(0f, 0f);
        longLeaf.a(makeSegment(-5.2f, 3.2f, 0f, 4.2f));
        Firefly smallCrystal = new Firefly(608f, 193f, MainActivity.spritesMaterial1.get(5));
        MainActivity.group11.b(smallCrystal);
        smallCrystal.b(0f, 0f);
        smallCrystal.a(makeSegment(-5.9f, 3.35f, 0f, 3.8f));

        Firefly smallLamp = new Firefly(751f, 183f, MainActivity.spritesMaterial1.get(7));
        MainActivity.group11.b(smallLamp);
        smallLamp.b(smallLamp.v() / 2f, 0f);
        smallLamp.a(makeSegment(-5.35f, 3.5f, 0f, 3.3f));
    }
    private void addLowerPlants() {
        Firefly plant = new Firefly(372f, 177f, MainActivity.spritesMaterial1.get(6));
        MainActivity.group10.b(plant);
        // The origin is placed at the bottom right, so this plant rotates around its right base
        // rather than the bottom-left corner used by the other segments.
        plant.b(plant.v(), 0f);
        plant.a(makeSegment(-8.7f, 2.2f, 0f, 4f));

        Firefly leafy = new Firefly(670f, 99f, MainActivity.spritesMaterial1.get(1));
        MainActivity.group10.b(leafy);
        leafy.b(0f, 0f);
        leafy.a(makeSegment(-5.2f, 2.8f, 0f, 3f));
    }
    private void addSwingingLamp() {
        b.a.a.u.a.e lampGroup = MainActivity.group6;
        BrightFirefly lamp = new BrightFirefly(785f, 369f, MainActivity.spritesMaterial0.get(22));
        lampGroup.b(lamp);
        // A float path is added alongside the vertical bob. Actions on one actor run together, so
        // the bob and the path combine.
        lamp.a(a_2.a(-1, a_2.a(a_2.a(0f, 40f, 2.8f, com.badlogic.gdx.math.c.a), a_2.a(0f, -40f, 3.7f, com.badlogic.gdx.math.c.a))));
        lamp.a(makeFloatPath());
    }
    private void addFarGroup() {
        b.a.a.u.a.e farArtGroup = new b.a.a.u.a.e();
        MainActivity.group6.b(farArtGroup);
        // Setting the origin here makes the group's scale loop pulse around this point, not around
        // the group's own corner.
        farArtGroup.b(880f, 570f);
        farArtGroup.a(a_2.a(-1, a_2.a(a_2.b(1f, 1.065f, 1.8f, com.badlogic.gdx.math.c.a), a_2.b(1f, 1f, 1.3f, com.badlogic.gdx.math.c.a))));

        Firefly farBase = new Firefly(988f, 387f, 326f, 208f, MainActivity.spritesMaterial0.get(2));
        farArtGroup.b(farBase);

        BrightFirefly farOrb = new BrightFirefly(1192f, 498f, MainActivity.spritesMaterial0.get(12));
        farArtGroup.b(farOrb);

        b.a.a.u.a.e decorCluster = new b.a.a.u.a.e();
        MainActivity.group6.b(decorCluster);
        decorCluster.b(1064f, 467f);

        // The cluster rocks through a fixed set of rotation targets and returns to 0 at the end of
        // each cycle, so the loop restarts without a jump.
        decorCluster.a(a_2.a(-1, a_2.a(a_2.b(-.57f, 2f, com.badlogic.gdx.math.c.a), a_2.b(-3.26f, 0.5f, com.badlogic.gdx.math.c.a),
                a_2.b(-1.82f, 1.5f, com.badlogic.gdx.math.c.a), a_2.b(0.56f, .5f, com.badlogic.gdx.math.c.a),
                a_2.b(0f, 2.5f, com.badlogic.gdx.math.c.a))));

        Firefly branchDecor = new Firefly(942f, 474f, MainActivity.spritesMaterial0.get(25));
        decorCluster.b(branchDecor);

        Firefly roseShape = new Firefly(994f, 505f, MainActivity.spritesMaterial0.get(39));
        decorCluster.b(roseShape);
        roseShape.a(a_2.a(-1, a_2.a(a_2.a(0f, 6f, 2.8f, com.badlogic.gdx.math.c.a), a_2.a(0f, -6f, 3.7f, com.badlogic.gdx.math.c.a))));

        Firefly hoverTop = new Firefly(1001f, 520f, MainActivity.spritesMaterial0.get(16));
        decorCluster.b(hoverTop);
        hoverTop.a(makeFloatPath());

        Firefly vineGlow = new Firefly(981f, 493f, MainActivity.spritesMaterial0.get(19));
        decorCluster.b(vineGlow);
        vineGlow.c(1f, 1f, 1f, 0f);
        vineGlow.a(a_2.a(-1, a_2.a(a_2.b(1.2f), a_2.a(1f), a_2.b(0.2f), a_2.a(0f), a_2.b(5.3f))));

        BrightFirefly headGlow = new BrightFirefly(962f, 559f, MainActivity.spritesMaterial0.get(11));
        decorCluster.b(headGlow);

        // This glow sits at the same position and uses the same sprite as farOrb, but lives in a
        // different group, so the two follow different group motions.
        BrightFirefly stemGlow = new BrightFirefly(1192f, 498f, MainActivity.spritesMaterial0.get(12));
        decorCluster.b(stemGlow);
    }

    private void addFrontPieces() {
        b.a.a.u.a.e accentGroup = new b.a.a.u.a.e();
        MainActivity.group6.b(accentGroup);
        accentGroup.a(a_2.a(-1, a_2.a(a_2.a(0f, 50f, 3f, com.badlogic.gdx.math.c.f),
                a_2.a(0f, -50f, 3.3f, com.badlogic.gdx.math.c.f))));
        BrightFirefly sway1 = new BrightFirefly(389f, 770f, MainActivity.spritesMaterial1.get(11));
        accentGroup.b(sway1);
        sway1.a(makeSwayPath());
        BrightFirefly sway2 = new BrightFirefly(679f, 635f, MainActivity.spritesMaterial0.get(41));
        accentGroup.b(sway2);
        sway2.a(makeSwayPath());

        BrightFirefly sway3 = new BrightFirefly(208f, 504f, MainActivity.spritesMaterial1.get(12));
        accentGroup.b(sway3);
        sway3.a(makeSwayPath());
        BrightFirefly sway4 = new BrightFirefly(532f, 977f, MainActivity.spritesMaterial2.get(9));
        accentGroup.b(sway4);
        sway4.a(a_2.a(-1, a_2.a(a_2.a(0.36f, 1.2f, com.badlogic.gdx.math.c.f),
                a_2.a(0.99f, 0.5f, com.badlogic.gdx.math.c.f), a_2.a(0.58f, 1.5f, com.badlogic.gdx.math.c.f),
                a_2.a(0.99f, 0.5f, com.badlogic.gdx.math.c.f), a_2.a(0.99f, 0.5f, com.badlogic.gdx.math.c.f), a_2.b(1f),
                a_2.a(0.58f, 0.7f, com.badlogic.gdx.math.c.f), a_2.a(0.99f, 0.6f, com.badlogic.gdx.math.c.f))));

        BrightFirefly hop4 = new BrightFirefly(471f, 631f, 228f, 231f, MainActivity.spritesMaterial0.get(20));
        accentGroup.b(hop4);
        hop4.a(makeHopPath());
    }

    /**
     * Builds an endlessly repeating two-step sequence. The first step is a relative move by the
     * first argument over the second. The second step is a relative move by the third argument
     * over the fourth. Despite the parameter names, every caller passes 0 as the third argument,
     * so the second step only holds for the fourth argument's duration.
     */
    private b.a.a.u.a.a_2 makeSegment(float turns, float duration, float delay, float radius) {
        b.a.a.u.a.j.f path = new k();
        path.a(a_2.b(turns, duration, com.badlogic.gdx.math.c.a));
        path.a(a_2.b(delay, radius, com.badlogic.gdx.math.c.a));
        h rotation = new h();
        rotation.a(-1);
        rotation.a(path);
        // repeat(-1) loops forever. A fresh action is built on every call, because one action
        // instance cannot run on two actors at once.
        return rotation;
    }
    /**
     * This is a lazily created singleton. The synchronized keyword keeps two threads from each
     * building their own instance on first use.
     */
    public static synchronized ParallaxScene getInstance() {
        if (instance == null) {
            instance = new ParallaxScene();
        }
        return instance;
    }
    private b.a.a.u.a.a_2 makeFloatPath() {
        b.a.a.u.a.j.f path = new k();
        path.a(a_2.a(0.61f, 2.2f, com.badlogic.gdx.math.c.a));
        path.a(a_2.a(1f, 1f, com.badlogic.gdx.math.c.a));
        path.a(a_2.a(0.01f, 0.8f, com.badlogic.gdx.math.c.a));
        path.a(a_2.a(1f, 0.9f, com.badlogic.gdx.math.c.a));
        path.a(a_2.b(1.7f));

        h tween = new h();
        tween.a(-1);
        tween.a(path);
        return tween;
    }

    private b.a.a.u.a.a_2 makeHopPath() {
        b.a.a.u.a.j.f path = new k();
        path.a(a_2.a(0.5f, 0.35f, com.badlogic.gdx.math.c.f));
        path.a(a_2.a(1f, 0.35f, com.badlogic.gdx.math.c.f));
        path.a(a_2.b(1.7f));
        path.a(a_2.a(0.5f, 0.6f, com.badlogic.gdx.math.c.f));
        path.a(a_2.a(1f, 1.5f, com.badlogic.gdx.math.c.f));
        path.a(a_2.b(1.3f));
        path.a(a_2.a(0.5f, 2f, com.badlogic.gdx.math.c.f));
        path.a(a_2.a(1f, 2f, com.badlogic.gdx.math.c.f));
        h tween = new h();
        tween.a(-1);
        tween.a(path);
        return tween;
    }

    private b.a.a.u.a.a_2 makeSwayPath() {
        b.a.a.u.a.j.f path = new k();
        path.a(a_2.a(0.33f, 1.7f, com.badlogic.gdx.math.c.f));
        path.a(a_2.a(0.99f, 0.4f, com.badlogic.gdx.math.c.f));
        path.a(a_2.a(0.68f, 0.8f, com.badlogic.gdx.math.c.f));
        path.a(a_2.a(0.99f, 1f, com.badlogic.gdx.math.c.f));
        path.a(a_2.b(1.5f));
        path.a(a_2.a(0.39f, 0.3f, com.badlogic.gdx.math.c.f));
        path.a(a_2.a(0.99f, 0.6f, com.badlogic.gdx.math.c.f));
        h tween = new h();
        tween.a(-1);
        tween.a(path);
        return tween;
    }
    /**
     * The call order sets draw order inside shared groups such as group6, which many helpers add
     * to. Actors added later draw on top, so reordering these calls changes layering. The three
     * firefly fields are seeded into group5, group4 and group13 between the decor pieces.
     */
    public void buildScene() {
        // The backdrop is 2080 units square and starts at -300 on each axis. That leaves 300 units
        // of margin on the left and bottom for the clamped tilt offset in update() to use.
        backdrop = new Firefly(-300f, -300f, 2080f, 2080f, MainActivity.spritesMaterial2.get(0));
        MainActivity.group1.b(backdrop);
        addLeftTrees();
        MainActivity.group3.b(new Firefly(-300f, -12f, 2080f, 1017f, MainActivity.spritesMaterial2.get(3)));
        addRightTrees();
        addCloudBand();
        // The spawn arguments are a count, a size or speed range, and an x and y area. For
        // example, the near layer gets 15 fireflies between 0.3 and 0.5, with x from 380 to 1100
        // and y from 600 to 1480.
        nearLayer.spawn(MainActivity.group5, 15, .3f, .5f, 380, 1100, 600, 1480);
        addForegroundGroup();
        addMidGroup();
        addFarGroup();
        addSwingingLamp();
        addFrontPieces();
        // This full-width overlay is added to group6 after the foreground, mid and far pieces, so
        // it draws above them. Sky pieces added afterwards draw above it.
        MainActivity.group6.b(new Firefly(-300f, -300f, 2080f, 1039f, MainActivity.spritesMaterial2.get(4)));
        addSkyGroup();
        midLayer.spawn(MainActivity.group4, 10, .5f, .9f, 380, 1100, 400, 1480);
        addBranchGroup();
        addHangingItems();
        addLowerPlants();
        farLayer.spawn(MainActivity.group13, 8, 1.2f, 1.5f, 380, 1100, 0, 1480);
        addGroundDecor();
        addFireflyGroup();
        addFloatingLeaves();
    }

    private void addFloatingLeaves() {
        Firefly leaf = new Firefly(317f, 180f, 216f, 214f, MainActivity.spritesMaterial0.get(4));
        MainActivity.group15.b(leaf);
        // Additive blending is switched on before the fade loop is attached, so the leaf brightens
        // whatever is behind it as its alpha rises.
        leaf.enableAdditive();
        leaf.a(a_2.a(-1, a_2.a(
                a_2.a(0.2f, 3f), a_2.b(1f), a_2.a(0.8f, 1f),
                a_2.a(0.3f, 2f), a_2.b(1f), a_2.a(0.8f, 2f),
                a_2.b(5f))));

        // Three endless loops run in parallel: fade, a vertical drift of ±50 and a horizontal
        // drift of ±30. Their periods are 14 s, 14 s and 16 s, so the drift pattern repeats every
        // 112 s.
        leaf.a(a_2.a(-1, a_2.a(
                a_2.a(0f, 50f, 8f, com.badlogic.gdx.math.c.c),
                a_2.a(0f, -50f, 6f, com.badlogic.gdx.math.c.c))));

        leaf.a(a_2.a(-1, a_2.a(
                a_2.a(30f, 0f, 10f, com.badlogic.gdx.math.c.c),
                a_2.a(-30f, 0f, 6f, com.badlogic.gdx.math.c.c))));
    }
    /**
     * The backdrop is only read here and nothing is changed. It stays null if buildScene has not
     * run.
     */
    public void onStart() {
        Firefly background = backdrop;
    }

    public void onResume() {
    }

    /**
     * Runs once per frame. The three firefly layers move first, using the tilt stored by the
     * previous call, so they trail the groups by one frame. They also keep moving when both
     * sensitivities are zero, because the early return only comes after them.
     */
    public void update() {
        // The near layer gets the reversed tilt with the largest gains, 10 across and 6 down. The
        // mid and far layers share one positive gain, so those two always move identically.
        nearLayer.updateAll(-tiltX * 10f, -tiltY * 6f);
        midLayer.updateAll(tiltX * 5f, tiltY * 2f);
        farLayer.updateAll(tiltX * 5f, tiltY * 2f);

        // Nothing to move when both sensitivities are off
        if (input.hortSensitivity == 0 && input.vertSensitivity == 0) {
            return;
        }

        // With invertAxis set, the X and Y device readings are swapped before smoothing.
        // Horizontal tilt then drives vertical motion and vertical tilt drives horizontal motion.
        if (!input.invertAxis) {
            // moveToward eases the stored value toward the raw reading by a step of frame time
            // times 10. For example, at 0.016 s per frame the step is 0.16 per frame, so a jump of
            // 1.6 takes about ten frames to catch up. Frame time comes from b.a.a.h.b.e().
            smoothedTiltX = smoother.moveToward(smoothedTiltX, MainActivity.tiltX, b.a.a.h.b.e() * 10f);
            smoothedTiltY = smoother.moveToward(smoothedTiltY, MainActivity.tiltY, b.a.a.h.b.e() * 10f);
        } else {
            smoothedTiltX = smoother.moveToward(smoothedTiltX, MainActivity.tiltY, b.a.a.h.b.e() * 10f);
            smoothedTiltY = smoother.moveToward(smoothedTiltY, MainActivity.tiltX, b.a.a.h.b.e() * 10f);
        }

        // This is a sign of +1 or -1. It flips every group offset below at once, while the
        // smoothed values themselves keep their unsigned state.
        direction = input.invertAxisDirection ? -1f : 1f;

        // tiltX and tiltY are static and are only written here. The firefly layer updates at the
        // top of the next frame read them.
        tiltX = smoothedTiltX * direction;
        tiltY = smoothedTiltY * direction;

        // The back layer's offset is clamped; horizontally it gets a wider range when isLandscape is off
        if (!MainActivity.isLandscape) {
            float groupX1 = tiltX * 15f * input.hortSensitivity;
            if (groupX1 > 680) groupX1 = 680;
            if (groupX1 < -680) groupX1 = -680;
            float groupY1 = tiltY * 15f * input.vertSensitivity;
            if (groupY1 > 300) groupY1 = 300;
            if (groupY1 < -300) groupY1 = -300;
            // group1 holds only the backdrop, and it is the only group whose offset is clamped.
            // All groups after this one are unbounded linear functions of tilt times sensitivity.
            MainActivity.group1.c(groupX1, groupY1);
        } else {
            float groupX1 = tiltX * 15f * input.hortSensitivity;
            if (groupX1 > 300) groupX1 = 300;
            if (groupX1 < -300) groupX1 = -300;
            float groupY1 = tiltY * 15f * input.vertSensitivity;
            if (groupY1 > 300) groupY1 = 300;
            if (groupY1 < -300) groupY1 = -300;
            MainActivity.group1.c(groupX1, groupY1);
        }
        // Each group's factor sets its parallax depth: a larger magnitude moves it further. A
        // positive sign moves with the tilt, and a negative sign moves against it, so the two sets
        // of groups slide in opposite directions around a still plane. Changing a factor changes
        // that layer's apparent depth.
        MainActivity.group2.c(tiltX * 9f * input.hortSensitivity, tiltY * 7f * input.vertSensitivity);
        MainActivity.group3.c(tiltX * 5f * input.hortSensitivity, tiltY * 4f * input.vertSensitivity);
        MainActivity.group5.c(tiltX * 1.5f * input.hortSensitivity, tiltY * 1f * input.vertSensitivity);
        MainActivity.group6.c(-tiltX * 0.7f * input.hortSensitivity, -tiltY * 0.5f * input.vertSensitivity);
        MainActivity.group4.c(tiltX * 1f * input.hortSensitivity, tiltY * 1f * input.vertSensitivity);
        MainActivity.group8.c(-tiltX * 1.25f * input.hortSensitivity, -tiltY * 1.25f * input.vertSensitivity);
        MainActivity.group11.c(-tiltX * 2f * input.hortSensitivity, -tiltY * 1.5f * input.vertSensitivity);
        MainActivity.group10.c(-tiltX * 3.5f * input.hortSensitivity, -tiltY * 2.5f * input.vertSensitivity);
        MainActivity.group12.c(-tiltX * 7f * input.hortSensitivity, -tiltY * 3f * input.vertSensitivity);
        MainActivity.group14.c(tiltX * 2f * input.hortSensitivity, tiltY * 2f * input.vertSensitivity);
        MainActivity.group15.c(-tiltX * 2f * input.hortSensitivity, -tiltY * 2f * input.vertSensitivity);
        MainActivity.group16.c(-tiltX * 0.5f * input.hortSensitivity, -tiltY * 0.5f * input.vertSensitivity);
        MainActivity.group18.c(-tiltX * 10f * input.hortSensitivity, -tiltY * 4f * input.vertSensitivity);
    }
}
