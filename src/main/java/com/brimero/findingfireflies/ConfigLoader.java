/*
 * Reads an asset text file of "name= values" lines into rows of four integers, which callers fetch
 * with size() and getRow(). loadFromAssets finds the first '=' in each line and hands the rest to
 * parseLine, which fills rows column by column; the column counter lives on the loader, so values
 * run on across lines until four have been set.
 */
package com.brimero.findingfireflies;

import android.content.Context;

import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class ConfigLoader {
    private Array<Row> rows = new Array<>();
    private int column = 0;

    public class Row {
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;

        public void set(int column, int value) {
            if(column == 0) {
                first = value;
            }
            if(column == 1) {
                second = value;
            }
            if(column == 2) {
                third = value;
            }
            if(column == 3) {
                fourth = value;
            }
        }
    }

    public ConfigLoader() {
    }

    /**
     * Parses only tokens that end in a space, starting a new Row whenever column is back at 0.
     * Example: "= 3 4 5 6 " yields one Row holding 3, 4, 5 and 6.
     */
    private void parseLine(int start, int end, String str) {
        int startSubstr = start;
        for(int i = start; i < end; i++) {
            if(str.charAt(i) == ' ') {
                if(column == 0) {
                    rows.add(new Row());//init row
                }
                rows.get(rows.size-1).set(column, Integer.parseInt((String)str.subSequence(startSubstr, i)));
                column++;
                if(column > 3) {
                    column = 0;
                }
                startSubstr = i+1;
            }
        }
    }

    public int size() {
        return rows.size;
    }

    public Row getRow(int index) {
        return rows.get(index);
    }

    public void loadFromAssets(Context context, String address) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(address), "UTF-8"));
            String rawLine;
            while ((rawLine = bufferedReader.readLine()) != null) {
                // The added space ends the last value, so parseLine reads it too.
                String line = rawLine + " ";
                for (int i = 0; i < line.length(); i++) {
                    if (line.charAt(i) == '=') {
                        // Lines without '=' add nothing.
                        parseLine(i+2, line.length(), line);// skip '=' and the character after it
                        break;
                    }
                }
            }
        }
        catch(UnsupportedEncodingException ex){
            ex.printStackTrace();
        }
        catch(IOException e){
            e.printStackTrace();
        } finally {
            // An exception above leaves the rows parsed so far in place; the reader is closed
            // either way.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
