/*
 * Square table of pairwise wanted distances, read from a text file and indexed by member id. The
 * first line gives the size, and every entry starts at 5 before being overwritten by
 * whitespace-separated integers, one row per line. Short rows, bad tokens and missing lines keep
 * the 5, and any failure to open or read the file is swallowed. If the size line is missing or not
 * positive, table stays null.
 */
package jp.ac.selribex.cst.math.kurino.Game.Party;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.StringTokenizer;

public class Relation {
    private int[][] table;
    private int size;
    
    public Relation(String file) {
        
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line = br.readLine();
            try {
                size = Integer.parseInt(line);
            } catch (Exception e) {
            }
            if (size > 0) {
                table = new int[size][size];
            }
            for (int r = 0; r < size; ++r) {
                for (int c = 0; c < size; ++c) {
                    table[r][c] = 5;
                }
            }
            for (int r = 0; ((line = br.readLine()) != null) && (r < size); ++r) {
                StringTokenizer tk = new StringTokenizer(line);
                // Tokens beyond size columns and lines beyond size rows are ignored.
                for (int c = 0; tk.hasMoreTokens() && (c < size); ++c) {
                    try {
                        table[r][c] = Integer.parseInt(tk.nextToken());
                    } catch (Exception e) {                     }
                }
            }
            br.close();
            
        } catch (Exception e) {
            
        }
        
    }
    
    /**
     * Both ids must lie in 0..size-1, or the array access throws.
     */
    public int getRelation(int id1, int id2) {
        return table[id1][id2];
    }
    
    public int getRelation(PartyMember m1, PartyMember m2) {
        return table[m1.getId()][m2.getId()];
    }
    
    public void dump() {
        for (int r = 0; r < size; ++r) {
            for (int c = 0; c < size; ++c) {
                System.out.print(table[r][c]);
                System.out.print('\t');
            }
            System.out.println();
        }
    }

    
}
