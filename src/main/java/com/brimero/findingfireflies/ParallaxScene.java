/*
 * Builds a layered scene2d landscape and shifts its layers by device tilt to give a parallax
 * effect. buildScene fills MainActivity's static groups with sprite actors, gives most of them
 * endlessly looping rotate, move, scale or alpha actions from small helper builders, and spawns
 * three FireflyField layers. Each update call eases the raw tilt readings from MainActivity over
 * the frame's delta time, applies the axis swap and sign chosen in SettingsStore, and then offsets
 * every group by the tilt times a per-group factor and the sensitivity. The groups that update
 * shifts are the ones buildScene fills, and tilt state is kept in static fields between calls.
 */
package com.brimero.findingfireflies;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.brimero.findingfireflies.actors.BrightFirefly;
import com.brimero.findingfireflies.actors.Firefly;

public class ParallaxScene {
    private static ParallaxScene instance;
    /**
     * Tilt after easing and the direction sign; update writes these and reads them back on the
     * next call to feed the firefly fields.
     */
    static float tiltX;
    static float tiltY;
    /**
     * Eased raw readings before the sign is applied; they persist between calls because each
     * moveToward step starts from them.
     */
    static float smoothedTiltX;
    static float smoothedTiltY;
    private Firefly backdrop;
    private RandomHelper smoother = RandomHelper.getInstance();
    private SettingsStore settings = SettingsStore.getInstance();
    /**
     * Each field is spawned into its own group in buildScene and is also passed tilt-derived
     * values in update.
     */
    private FireflyField nearLayer = new FireflyField();
    private FireflyField midLayer = new FireflyField();
    private FireflyField farLayer = new FireflyField();
    /**
     * Sign applied to the eased tilt: -1 when invertAxisDirection is set, otherwise 1.
     */
    float direction;
    private void addFireflyGroup() {
        Group fireflyGroup = new Group();
        MainActivity.group14.addActor(fireflyGroup);
        // An actor runs all its actions at once, so this vertical loop and the horizontal one
        // below combine; their periods are 6.3 s and 7.3 s, so the joint path repeats only every
        // 459.9 s, and each leg returns to its start so the group never drifts away.
        fireflyGroup.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0f, 50f, 3f, Interpolation.fade), Actions.moveBy(0f, -50f, 3.3f, Interpolation.fade))));
        fireflyGroup.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(30f, 0f, 3.5f, Interpolation.fade), Actions.moveBy(-30f, 0f, 3.8f, Interpolation.fade))));
        // The three glows have no action of their own and move only with the group's loops and
        // with group14's tilt offset.
        BrightFirefly fireflyObj = new BrightFirefly(447f, 802f, MainActivity.spritesMaterial0.get(5));
        fireflyGroup.addActor(fireflyObj);
        fireflyObj = new BrightFirefly(872f, 795f, MainActivity.spritesMaterial0.get(6));
        fireflyGroup.addActor(fireflyObj);
        fireflyObj = new BrightFirefly(732f, 1149f, MainActivity.spritesMaterial0.get(7));
        fireflyGroup.addActor(fireflyObj);
    }
    private void addForegroundGroup() {
        Group group1 = new Group();
        MainActivity.group6.addActor(group1);
        // The trunk sits in its own group added before group2, so the swinging branch group draws
        // over it.
        Firefly trunk = new Firefly(410f, 421f, 268f, 189f, MainActivity.spritesMaterial0.get(0));
        group1.addActor(trunk);

        Group group2 = new Group();
        MainActivity.group6.addActor(group2);
        // Rotation pivots about this point in group2's local coordinates, so every child swings
        // around it together.
        group2.setOrigin(600f, 540f);

        Firefly highBranch = new Firefly(459f, 508f, MainActivity.spritesMaterial0.get(23));
        group2.addActor(highBranch);
        // One cycle lasts 8.4 s: after 2 s it tips to -3°, settles to -2° and eases to 0, then
        // after 2 s more tips to +2° and eases back; rotateTo without an interpolation is linear.
        group2.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.delay(2f), Actions.rotateTo(-3f, 0.3f),
                Actions.delay(1f), Actions.rotateTo(-2f, 0.3f), Actions.rotateTo(0f, 1f, Interpolation.smooth),
                Actions.delay(2f), Actions.rotateTo(2f, 0.3f), Actions.delay(1f), Actions.rotateTo(0f, 0.5f, Interpolation.smooth))));

        Firefly hangingLamp = new Firefly(525f, 613f, MainActivity.spritesMaterial0.get(37));
        group2.addActor(hangingLamp);
        // This 5-unit bob adds to the group rotation rather than replacing it.
        hangingLamp.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0f, 5f, 3f, Interpolation.fade),
                Actions.moveBy(0f, -5f, 3.3f, Interpolation.fade))));

        BrightFirefly clusterA = new BrightFirefly(562f, 656f, MainActivity.spritesMaterial0.get(14));
        group2.addActor(clusterA);
        clusterA.addAction(makeHopPath());

        Firefly highlightA = new Firefly(506f, 595f, MainActivity.spritesMaterial0.get(17));
        group2.addActor(highlightA);
        // Starting at alpha 0 keeps the highlight hidden until its first flash.
        highlightA.setColor(1f, 1f, 1f, 0f);
        // Alpha steps without a duration apply at once, so this is a 0.2 s flash every 7 s (2.8 +
        // 0.2 + 4).
        highlightA.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.delay(2.8f), Actions.alpha(1f), Actions.delay(0.2f), Actions.alpha(0f), Actions.delay(4f))));

        // These two glows have no action of their own and only follow group2's swing.
        BrightFirefly clusterB = new BrightFirefly(460f, 477f, MainActivity.spritesMaterial0.get(8));
        group2.addActor(clusterB);
        BrightFirefly clusterC = new BrightFirefly(592f, 556f, MainActivity.spritesMaterial0.get(9));
        group2.addActor(clusterC);
    }
    private void addMidGroup() {
        Group hangingPlantGroup = new Group();
        MainActivity.group6.addActor(hangingPlantGroup);
        Firefly hangingPlant = new Firefly(756f, 374f, 306f, 236f, MainActivity.spritesMaterial0.get(1));
        hangingPlantGroup.addActor(hangingPlant);
        // Origin at the bottom centre, so the y-only scale below stretches the plant upward from
        // its base by 3% instead of about its middle; one breath takes 3.6 s.
        hangingPlant.setOrigin(hangingPlant.getWidth() / 2f, 0f);
        hangingPlant.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.scaleTo(1f, 1.03f, 1.6f, Interpolation.smooth), Actions.scaleTo(1f, 1f, 2f, Interpolation.smooth))));

        Group branchGroup = new Group();
        MainActivity.group6.addActor(branchGroup);
        branchGroup.setOrigin(832f, 425f);
        // One swing cycle is 13.35 s: to +2°, back to 0, to -2.5°, back to 0, with holds in
        // between.
        branchGroup.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.delay(3f), Actions.rotateTo(2f, 0.8f), Actions.delay(2f),
                Actions.rotateTo(0f, 1.25f), Actions.delay(3f), Actions.rotateTo(-2.5f, 1.3f), Actions.delay(1.5f),
                Actions.rotateTo(0f, .5f, Interpolation.smooth))));

        Firefly stem = new Firefly(720f, 413f, MainActivity.spritesMaterial0.get(24));
        branchGroup.addActor(stem);

        Firefly clusterHost = new Firefly(769f, 441f, MainActivity.spritesMaterial0.get(38));
        branchGroup.addActor(clusterHost);
        // Bobs 6 units on a 6.5 s cycle while the branch rotation carries it.
        clusterHost.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0f, 6f, 2.8f, Interpolation.smooth), Actions.moveBy(0f, -6f, 3.7f, Interpolation.smooth))));

        BrightFirefly floatingA = new BrightFirefly(803f, 454f, MainActivity.spritesMaterial0.get(15));
        branchGroup.addActor(floatingA);
        floatingA.addAction(makeFloatPath());

        Firefly highlightB = new Firefly(758f, 439f, MainActivity.spritesMaterial0.get(18));
        branchGroup.addActor(highlightB);
        highlightB.setColor(1f, 1f, 1f, 0f);
        // Same flash scheme as highlightA, here every 8.4 s (4.7 + 0.2 + 3.5).
        highlightB.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.delay(4.7f), Actions.alpha(1f), Actions.delay(0.2f), Actions.alpha(0f), Actions.delay(3.5f))));

        BrightFirefly floatingB = new BrightFirefly(739f, 522f, MainActivity.spritesMaterial0.get(10));
        branchGroup.addActor(floatingB);
    }
    private void addLeftTrees() {
        Firefly trunkLeft = new Firefly(400f, 629f, 286f, 295f, MainActivity.spritesMaterial2.get(5));
        MainActivity.group2.addActor(trunkLeft);
        // With the origin at (0,0) the rotation pivots about the bottom-left corner; here it turns
        // to -6.4° over 4.8 s and back to 0 over 4 s, an 8.8 s cycle.
        trunkLeft.setOrigin(0f, 0f);
        trunkLeft.addAction(makeSegment(-6.4f, 4.8f, 0f, 4f));

        Firefly branchLeft = new Firefly(649f, 566f, 218f, 432f, MainActivity.spritesMaterial2.get(6));
        MainActivity.group2.addActor(branchLeft);
        branchLeft.setOrigin(0f, 0f);
        // Its 8.1 s cycle differs from the trunk's 8.8 s, so the two sways drift in and out of
        // step.
        branchLeft.addAction(makeSegment(-5.7f, 4.6f, 0f, 3.5f));
    }
    private void addRightTrees() {
        Firefly smallRight = new Firefly(826f, 480f, 148f, 294f, MainActivity.spritesMaterial2.get(7));
        MainActivity.group3.addActor(smallRight);
        smallRight.setOrigin(0f, 0f);
        smallRight.addAction(makeSegment(-6.1f, 4.2f, 0f, 3.5f));

        Firefly largeRight = new Firefly(108f, 608f, 411f, 473f, MainActivity.spritesMaterial2.get(8));
        MainActivity.group3.addActor(largeRight);
        largeRight.setOrigin(0f, 0f);
        // Cycles of 7.7 s and 8.2 s keep the two right-hand pieces out of phase with each other.
        largeRight.addAction(makeSegment(-2.2f, 4.2f, 0f, 4f));
    }
    private void addCloudBand() {
        Firefly cloudBand = new Firefly(143f, 347f, 1630f, 725f, MainActivity.spritesMaterial2.get(1));
        MainActivity.group3.addActor(cloudBand);
        // The band dims to 0.1 over 1 s and recovers over 2 s, later dips only to 0.35; a full
        // cycle is 10.5 s.
        cloudBand.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.delay(2.5f), Actions.alpha(0.1f, 1f), Actions.alpha(1f, 2f),
                Actions.delay(2.5f), Actions.alpha(0.35f, 1f), Actions.alpha(1f, 1.5f))));
    }
    private void addSkyGroup() {
        Group starGroup = new Group();
        // This group has no actions, so it moves only with group6 in update.
        MainActivity.group6.addActor(starGroup);
        Firefly starMain = new Firefly(931f, 222f, MainActivity.spritesMaterial0.get(26));
        starGroup.addActor(starMain);
        Firefly moonMid = new Firefly(1009f, 212f, 364f, 236f, MainActivity.spritesMaterial0.get(3));
        starGroup.addActor(moonMid);
        BrightFirefly moonSmall = new BrightFirefly(921f, 300f, 279f, 151f, MainActivity.spritesMaterial0.get(13));
        starGroup.addActor(moonSmall);
    }
    private void addBranchGroup() {
        Firefly treeTrunk = new Firefly(571f, 335f, MainActivity.spritesMaterial1.get(0));
        MainActivity.group8.addActor(treeTrunk);
        treeTrunk.setOrigin(0f, 0f);
        // Pivot at (0,0): a -6.1° swing over 2.8 s and back over 4 s, a 6.8 s cycle.
        treeTrunk.addAction(makeSegment(-6.1f, 2.8f, 0f, 4f));

        Firefly branch = new Firefly(507f, 299f, MainActivity.spritesMaterial1.get(2));
        // The branch has no action and stays still within group8.
        MainActivity.group8.addActor(branch);
    }
    private void addGroundDecor() {
        Firefly tree1 = new Firefly(493f, 88f, MainActivity.spritesMaterial1.get(4));
        MainActivity.group12.addActor(tree1);
        // Origin at the bottom centre, so this tree rocks about the middle of its base rather than
        // a corner.
        tree1.setOrigin(tree1.getWidth() / 2f, 0f);
        tree1.addAction(makeSegment(-6.5f, 3.8f, 0f, 3.5f));

        Firefly tree2 = new Firefly(673f, -80f, 392f, 414f, MainActivity.spritesMaterial1.get(8));
        MainActivity.group12.addActor(tree2);
        tree2.setOrigin(0f, 0f);
        // A -7.2° swing with a 9 s cycle (4.5 + 4.5).
        tree2.addAction(makeSegment(-7.2f, 4.5f, 0f, 4.5f));
    }
    private void addHangingItems() {
        Firefly longLeaf = new Firefly(296f, 283f, MainActivity.spritesMaterial1.get(3));
        MainActivity.group11.addActor(longLeaf);
        longLeaf.setOrigin(0f, 0f);
        longLeaf.addAction(makeSegment(-5.2f, 3.2f, 0f, 4.2f));
        Firefly smallCrystal = new Firefly(608f, 193f, MainActivity.spritesMaterial1.get(5));
        MainActivity.group11.addActor(smallCrystal);
        smallCrystal.setOrigin(0f, 0f);
        smallCrystal.addAction(makeSegment(-5.9f, 3.35f, 0f, 3.8f));

        Firefly smallLamp = new Firefly(751f, 183f, MainActivity.spritesMaterial1.get(7));
        MainActivity.group11.addActor(smallLamp);
        // Bottom-centre pivot like tree1, unlike the two corner-pivoted pieces above it.
        smallLamp.setOrigin(smallLamp.getWidth() / 2f, 0f);
        smallLamp.addAction(makeSegment(-5.35f, 3.5f, 0f, 3.3f));
    }
    private void addLowerPlants() {
        Firefly plant = new Firefly(372f, 177f, MainActivity.spritesMaterial1.get(6));
        MainActivity.group10.addActor(plant);
        // Origin at the bottom-right corner, so this plant turns about that corner; the others in
        // this scene pivot at bottom-left or bottom-centre.
        plant.setOrigin(plant.getWidth(), 0f);
        plant.addAction(makeSegment(-8.7f, 2.2f, 0f, 4f));

        Firefly leafy = new Firefly(670f, 99f, MainActivity.spritesMaterial1.get(1));
        MainActivity.group10.addActor(leafy);
        leafy.setOrigin(0f, 0f);
        leafy.addAction(makeSegment(-5.2f, 2.8f, 0f, 3f));
    }
    private void addSwingingLamp() {
        // The lamp goes straight into group6 instead of a subgroup, so it shifts only with group6
        // and has no parent swing.
        Group lampGroup = MainActivity.group6;
        BrightFirefly lamp = new BrightFirefly(785f, 369f, MainActivity.spritesMaterial0.get(22));
        lampGroup.addActor(lamp);
        lamp.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0f, 40f, 2.8f, Interpolation.smooth), Actions.moveBy(0f, -40f, 3.7f, Interpolation.smooth))));
        // The 40-unit bob lasts 6.5 s per cycle and this alpha pulse 6.6 s, so the two drift
        // slowly against each other.
        lamp.addAction(makeFloatPath());
    }
    private void addFarGroup() {
        Group farArtGroup = new Group();
        MainActivity.group6.addActor(farArtGroup);
        farArtGroup.setOrigin(880f, 570f);
        // A y-only scale of 6.5% about (880, 570) on a 3.1 s cycle, so the base and orb swell
        // together.
        farArtGroup.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.scaleTo(1f, 1.065f, 1.8f, Interpolation.smooth), Actions.scaleTo(1f, 1f, 1.3f, Interpolation.smooth))));

        Firefly farBase = new Firefly(988f, 387f, 326f, 208f, MainActivity.spritesMaterial0.get(2));
        farArtGroup.addActor(farBase);

        BrightFirefly farOrb = new BrightFirefly(1192f, 498f, MainActivity.spritesMaterial0.get(12));
        farArtGroup.addActor(farOrb);

        Group decorCluster = new Group();
        MainActivity.group6.addActor(decorCluster);
        decorCluster.setOrigin(1064f, 467f);

        // Every step eases; the cluster swings between +0.56° and -3.26° and comes back to 0 after
        // 7 s.
        decorCluster.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.rotateTo(-.57f, 2f, Interpolation.smooth), Actions.rotateTo(-3.26f, 0.5f, Interpolation.smooth),
                Actions.rotateTo(-1.82f, 1.5f, Interpolation.smooth), Actions.rotateTo(0.56f, .5f, Interpolation.smooth),
                Actions.rotateTo(0f, 2.5f, Interpolation.smooth))));

        Firefly branchDecor = new Firefly(942f, 474f, MainActivity.spritesMaterial0.get(25));
        decorCluster.addActor(branchDecor);

        Firefly roseShape = new Firefly(994f, 505f, MainActivity.spritesMaterial0.get(39));
        decorCluster.addActor(roseShape);
        roseShape.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0f, 6f, 2.8f, Interpolation.smooth), Actions.moveBy(0f, -6f, 3.7f, Interpolation.smooth))));

        Firefly hoverTop = new Firefly(1001f, 520f, MainActivity.spritesMaterial0.get(16));
        decorCluster.addActor(hoverTop);
        hoverTop.addAction(makeFloatPath());

        Firefly vineGlow = new Firefly(981f, 493f, MainActivity.spritesMaterial0.get(19));
        decorCluster.addActor(vineGlow);
        vineGlow.setColor(1f, 1f, 1f, 0f);
        vineGlow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.delay(1.2f), Actions.alpha(1f), Actions.delay(0.2f), Actions.alpha(0f), Actions.delay(5.3f))));

        BrightFirefly headGlow = new BrightFirefly(962f, 559f, MainActivity.spritesMaterial0.get(11));
        decorCluster.addActor(headGlow);

        // Same position and sprite as farOrb but in decorCluster, so this one follows the rotation
        // instead of the scale.
        BrightFirefly stemGlow = new BrightFirefly(1192f, 498f, MainActivity.spritesMaterial0.get(12));
        decorCluster.addActor(stemGlow);
    }

    private void addFrontPieces() {
        Group accentGroup = new Group();
        MainActivity.group6.addActor(accentGroup);
        // The whole accent group bobs 50 units on the same 6.3 s vertical loop as the firefly
        // group.
        accentGroup.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0f, 50f, 3f, Interpolation.fade),
                Actions.moveBy(0f, -50f, 3.3f, Interpolation.fade))));
        BrightFirefly sway1 = new BrightFirefly(389f, 770f, MainActivity.spritesMaterial1.get(11));
        accentGroup.addActor(sway1);
        // The three sway pieces get their pulses in the same buildScene call, so their 6.3 s alpha
        // cycles stay in step.
        sway1.addAction(makeSwayPath());
        BrightFirefly sway2 = new BrightFirefly(679f, 635f, MainActivity.spritesMaterial0.get(41));
        accentGroup.addActor(sway2);
        sway2.addAction(makeSwayPath());

        BrightFirefly sway3 = new BrightFirefly(208f, 504f, MainActivity.spritesMaterial1.get(12));
        accentGroup.addActor(sway3);
        sway3.addAction(makeSwayPath());
        BrightFirefly sway4 = new BrightFirefly(532f, 977f, MainActivity.spritesMaterial2.get(9));
        accentGroup.addActor(sway4);
        // A hand-built 6.5 s pulse; the second step to 0.99, starting from 0.99, acts as a 0.5 s
        // hold.
        sway4.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.alpha(0.36f, 1.2f, Interpolation.fade),
                Actions.alpha(0.99f, 0.5f, Interpolation.fade), Actions.alpha(0.58f, 1.5f, Interpolation.fade),
                Actions.alpha(0.99f, 0.5f, Interpolation.fade), Actions.alpha(0.99f, 0.5f, Interpolation.fade), Actions.delay(1f),
                Actions.alpha(0.58f, 0.7f, Interpolation.fade), Actions.alpha(0.99f, 0.6f, Interpolation.fade))));

        BrightFirefly hop4 = new BrightFirefly(471f, 631f, 228f, 231f, MainActivity.spritesMaterial0.get(20));
        accentGroup.addActor(hop4);
        // Uses the 9.8 s hop pulse like clusterA, started in the same buildScene call.
        hop4.addAction(makeHopPath());
    }

    /**
     * Builds an endlessly repeating two-step sequence. The first step rotates to the first angle
     * over the second argument's duration, the second rotates to the third angle over the
     * fourth's. Every caller passes 0 as the third angle, so each cycle swings back to rest.
     */
    private Action makeSegment(float angle, float duration, float returnAngle, float returnDuration) {
        // SequenceAction extends ParallelAction, so the steps added here run one after another,
        // not together.
        ParallelAction path = new SequenceAction();
        path.addAction(Actions.rotateTo(angle, duration, Interpolation.smooth));
        path.addAction(Actions.rotateTo(returnAngle, returnDuration, Interpolation.smooth));
        RepeatAction rotation = new RepeatAction();
        // With FOREVER the repeat never finishes, so the swing stays on the actor for its whole
        // life.
        rotation.setCount(RepeatAction.FOREVER);
        rotation.setAction(path);
        // A fresh action is built on every call, because one action
        // instance cannot run on two actors at once.
        return rotation;
    }
    /**
     * Synchronized so two threads calling at once cannot each create an instance; every later call
     * returns the same object.
     */
    public static synchronized ParallaxScene getInstance() {
        if (instance == null) {
            instance = new ParallaxScene();
        }
        return instance;
    }
    private Action makeFloatPath() {
        // A 6.6 s cycle: dims to 0.61, back to full, drops almost to invisible at 0.01, back to
        // full, then holds 1.7 s.
        ParallelAction path = new SequenceAction();
        path.addAction(Actions.alpha(0.61f, 2.2f, Interpolation.smooth));
        path.addAction(Actions.alpha(1f, 1f, Interpolation.smooth));
        path.addAction(Actions.alpha(0.01f, 0.8f, Interpolation.smooth));
        path.addAction(Actions.alpha(1f, 0.9f, Interpolation.smooth));
        path.addAction(Actions.delay(1.7f));

        RepeatAction tween = new RepeatAction();
        tween.setCount(RepeatAction.FOREVER);
        tween.setAction(path);
        return tween;
    }

    private Action makeHopPath() {
        // A 9.8 s cycle: a quick 0.7 s blink to half, a hold, a 2.1 s dip, another hold, then a
        // slow 4 s dip and recovery.
        ParallelAction path = new SequenceAction();
        path.addAction(Actions.alpha(0.5f, 0.35f, Interpolation.fade));
        path.addAction(Actions.alpha(1f, 0.35f, Interpolation.fade));
        path.addAction(Actions.delay(1.7f));
        path.addAction(Actions.alpha(0.5f, 0.6f, Interpolation.fade));
        path.addAction(Actions.alpha(1f, 1.5f, Interpolation.fade));
        path.addAction(Actions.delay(1.3f));
        path.addAction(Actions.alpha(0.5f, 2f, Interpolation.fade));
        path.addAction(Actions.alpha(1f, 2f, Interpolation.fade));
        RepeatAction tween = new RepeatAction();
        tween.setCount(RepeatAction.FOREVER);
        tween.setAction(path);
        return tween;
    }

    private Action makeSwayPath() {
        // A 6.3 s cycle whose peaks stop at 0.99 rather than 1, with a 1.5 s hold mid-way.
        ParallelAction path = new SequenceAction();
        path.addAction(Actions.alpha(0.33f, 1.7f, Interpolation.fade));
        path.addAction(Actions.alpha(0.99f, 0.4f, Interpolation.fade));
        path.addAction(Actions.alpha(0.68f, 0.8f, Interpolation.fade));
        path.addAction(Actions.alpha(0.99f, 1f, Interpolation.fade));
        path.addAction(Actions.delay(1.5f));
        path.addAction(Actions.alpha(0.39f, 0.3f, Interpolation.fade));
        path.addAction(Actions.alpha(0.99f, 0.6f, Interpolation.fade));
        RepeatAction tween = new RepeatAction();
        tween.setCount(RepeatAction.FOREVER);
        tween.setAction(path);
        return tween;
    }
    public void buildScene() {
        // The backdrop goes into group1, the one group update clamps; it starts 300 units left of
        // and below the origin, the same size as the vertical clamp.
        backdrop = new Firefly(-300f, -300f, 2080f, 2080f, MainActivity.spritesMaterial2.get(0));
        MainActivity.group1.addActor(backdrop);
        addLeftTrees();
        // Added to group3 before the right trees and cloud band, so both draw over it.
        MainActivity.group3.addActor(new Firefly(-300f, -12f, 2080f, 1017f, MainActivity.spritesMaterial2.get(3)));
        addRightTrees();
        addCloudBand();
        // Each spawn call puts a field's fireflies into the given group, which update then shifts
        // by its own factor.
        nearLayer.spawn(MainActivity.group5, 15, .3f, .5f, 380, 1100, 600, 1480);
        addForegroundGroup();
        addMidGroup();
        addFarGroup();
        addSwingingLamp();
        addFrontPieces();
        // Added to group6 after the foreground, mid, far, lamp and accent pieces, so it draws over
        // them; the sky group added next draws over it.
        MainActivity.group6.addActor(new Firefly(-300f, -300f, 2080f, 1039f, MainActivity.spritesMaterial2.get(4)));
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
        MainActivity.group15.addActor(leaf);
        leaf.enableAdditive();
        // Three loops run together: a 15 s alpha cycle here, a 14 s vertical drift of 50 units and
        // a 16 s horizontal drift of 30 units, so the motion lines up again only every 112 s.
        leaf.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.alpha(0.2f, 3f), Actions.delay(1f), Actions.alpha(0.8f, 1f),
                Actions.alpha(0.3f, 2f), Actions.delay(1f), Actions.alpha(0.8f, 2f),
                Actions.delay(5f))));

        leaf.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveBy(0f, 50f, 8f, Interpolation.sine),
                Actions.moveBy(0f, -50f, 6f, Interpolation.sine))));

        leaf.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveBy(30f, 0f, 10f, Interpolation.sine),
                Actions.moveBy(-30f, 0f, 6f, Interpolation.sine))));
    }
    public void onStart() {
    }

    public void onResume() {
    }

    public void update() {
        // These calls use the tilt stored by the previous call, because tiltX and tiltY are
        // recomputed further down; the near field moves against the tilt with larger factors than
        // the other two.
        nearLayer.updateAll(-tiltX * 10f, -tiltY * 6f);
        midLayer.updateAll(tiltX * 5f, tiltY * 2f);
        farLayer.updateAll(tiltX * 5f, tiltY * 2f);

        // Nothing to move when both sensitivities are off
        if (settings.hortSensitivity == 0 && settings.vertSensitivity == 0) {
            // Returning here leaves tiltX, tiltY and the eased values unchanged, so the fields
            // above keep getting the last stored tilt.
            return;
        }

        // invertAxis swaps the sources: the eased X follows the raw Y reading and the eased Y the
        // raw X.
        if (!settings.invertAxis) {
            // moveToward eases the stored value toward the raw reading by a step of frame time
            // times 10. For example, at 0.016 s per frame the step is 0.16 per frame, so a jump of
            // 1.6 takes about ten frames to catch up.
            smoothedTiltX = smoother.moveToward(smoothedTiltX, MainActivity.tiltX, Gdx.graphics.getDeltaTime() * 10f);
            smoothedTiltY = smoother.moveToward(smoothedTiltY, MainActivity.tiltY, Gdx.graphics.getDeltaTime() * 10f);
        } else {
            smoothedTiltX = smoother.moveToward(smoothedTiltX, MainActivity.tiltY, Gdx.graphics.getDeltaTime() * 10f);
            smoothedTiltY = smoother.moveToward(smoothedTiltY, MainActivity.tiltX, Gdx.graphics.getDeltaTime() * 10f);
        }

        direction = settings.invertAxisDirection ? -1f : 1f;

        // Example: an eased X of 0.8 with invertAxisDirection set gives tiltX = -0.8, which flips
        // every group's offset below.
        tiltX = smoothedTiltX * direction;
        tiltY = smoothedTiltY * direction;

        // The back layer's offset is clamped; horizontally it gets a wider range when isLandscape is off
        if (!MainActivity.isLandscape) {
            // Example: tiltX 3 with hortSensitivity 20 gives 900, clamped to 680 here and to 300
            // in the other branch.
            float groupX1 = tiltX * 15f * settings.hortSensitivity;
            if (groupX1 > 680) groupX1 = 680;
            if (groupX1 < -680) groupX1 = -680;
            float groupY1 = tiltY * 15f * settings.vertSensitivity;
            if (groupY1 > 300) groupY1 = 300;
            if (groupY1 < -300) groupY1 = -300;
            MainActivity.group1.setPosition(groupX1, groupY1);
        } else {
            float groupX1 = tiltX * 15f * settings.hortSensitivity;
            if (groupX1 > 300) groupX1 = 300;
            if (groupX1 < -300) groupX1 = -300;
            float groupY1 = tiltY * 15f * settings.vertSensitivity;
            if (groupY1 > 300) groupY1 = 300;
            if (groupY1 < -300) groupY1 = -300;
            MainActivity.group1.setPosition(groupX1, groupY1);
        }
        // Each offset is tilt times the group's factor times sensitivity; positive factors move
        // with the tilt and negative ones against it, so with tiltX 1 and hortSensitivity 1 group2
        // moves to x = 9 while group12 moves to x = -7.
        MainActivity.group2.setPosition(tiltX * 9f * settings.hortSensitivity, tiltY * 7f * settings.vertSensitivity);
        MainActivity.group3.setPosition(tiltX * 5f * settings.hortSensitivity, tiltY * 4f * settings.vertSensitivity);
        MainActivity.group5.setPosition(tiltX * 1.5f * settings.hortSensitivity, tiltY * 1f * settings.vertSensitivity);
        MainActivity.group6.setPosition(-tiltX * 0.7f * settings.hortSensitivity, -tiltY * 0.5f * settings.vertSensitivity);
        MainActivity.group4.setPosition(tiltX * 1f * settings.hortSensitivity, tiltY * 1f * settings.vertSensitivity);
        MainActivity.group8.setPosition(-tiltX * 1.25f * settings.hortSensitivity, -tiltY * 1.25f * settings.vertSensitivity);
        MainActivity.group11.setPosition(-tiltX * 2f * settings.hortSensitivity, -tiltY * 1.5f * settings.vertSensitivity);
        MainActivity.group10.setPosition(-tiltX * 3.5f * settings.hortSensitivity, -tiltY * 2.5f * settings.vertSensitivity);
        MainActivity.group12.setPosition(-tiltX * 7f * settings.hortSensitivity, -tiltY * 3f * settings.vertSensitivity);
        // group14 holds the firefly glows and group15 the floating leaves; both shift by a factor
        // of 2, in opposite directions.
        MainActivity.group14.setPosition(tiltX * 2f * settings.hortSensitivity, tiltY * 2f * settings.vertSensitivity);
        MainActivity.group15.setPosition(-tiltX * 2f * settings.hortSensitivity, -tiltY * 2f * settings.vertSensitivity);
        MainActivity.group16.setPosition(-tiltX * 0.5f * settings.hortSensitivity, -tiltY * 0.5f * settings.vertSensitivity);
        MainActivity.group18.setPosition(-tiltX * 10f * settings.hortSensitivity, -tiltY * 4f * settings.vertSensitivity);
    }
}
