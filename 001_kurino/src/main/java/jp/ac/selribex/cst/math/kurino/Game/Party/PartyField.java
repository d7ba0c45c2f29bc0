package jp.ac.selribex.cst.math.kurino.Game.Party;

import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.StringTokenizer;

import javax.swing.JComponent;

/**
 * Grid of party members drawn as their initials, with the host at (OX, OY); one grid cell is
 * CHAR_SIZE pixels.
 */
public class PartyField extends JComponent implements Runnable {
    private static final int CHAR_SIZE = 10;
    private static final int OX = 20;
    private static final int OY = 20;
    private int size;
    private PartyMember[] member;
    private Relation table = new Relation("relation.tbl");

    /**
     * First line is the member count, then one line per member: name and optional grid x and y,
     * which default to OX and OY. Any read or parse failure is swallowed, leaving the members read
     * so far; size then counts only those.
     */
    private void loadFile(String file) {
        
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            
            String line = br.readLine();
            try {
                // If this fails size stays 0, so no members are created and move and paint do
                // nothing.
                size = Integer.parseInt(line);
            } catch (Exception e) {
            }
            if (size > 0) {
                member = new PartyMember[size];
            }
            
            // Stops at size lines even if the file has more; a blank line or fewer lines end the
            // list early.
            int count = size;
            size = 0;
            for (int i = 0; ((line = br.readLine()) != null) && i < count; ++i) {
                
                StringTokenizer tk = new StringTokenizer(line);
                String name = tk.nextToken();
                int px = OX;
                int py = OY;
                try {
                    px = Integer.parseInt(tk.nextToken());
                    
                } catch (Exception e) {
                }
                try {
                    py = Integer.parseInt(tk.nextToken());
                    
                } catch (Exception e) {
                }
                
                
                member[i] = new PartyMember(px, py, name);
                size = i + 1;
            }
            
        } catch (Exception e) {
            
        }
        
        
    }

    public PartyField(String file) {
        // Always reads "member.lst"; the argument is not used.
        loadFile("member.lst");
        
    }

    /**
     * Moves everyone one step every 500 ms, forever; this runs off the Swing event thread, so move
     * and paint take turns on this field.
     */
    public void run() {
        for (;;) {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                
            }
            
            move();
            
        }
    }
    
    public synchronized void move() {
        for (int i = 0; i < size; ++i) {
            member[i].move(member, table, size, OX, OY);
        }
        repaint();
    }
    
    private static void drawChar(Graphics g, char ch, int x, int y) {
        char[] data = {ch};
        
        // Grid coordinates are scaled by CHAR_SIZE, e.g. cell (20, 20) is drawn at pixel (200,
        // 200).
        g.drawChars(data, 0, 1, CHAR_SIZE * x, CHAR_SIZE * y);
        
    }
    
    
    public synchronized void paint(Graphics g) {
        for (int i = 0; i < size; ++i) {
            PartyMember pm = member[i];
            drawChar(g, pm.getInitial(), pm.getX(), pm.getY());
        }
        // Draws a 3x3 block of '*' centred on the host cell (OX, OY).
        for (int dx = 0; dx < 3; ++dx) {
            for (int dy = 0; dy < 3; ++dy) {
                drawChar(g, '*', OX + dx - 1, OY + dy - 1);
            }
        }
        
    }
}
