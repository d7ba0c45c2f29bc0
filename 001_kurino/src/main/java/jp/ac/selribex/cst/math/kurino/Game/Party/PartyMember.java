/*
 * One party member on a character grid, with a position, a display initial and an id taken from a
 * static counter. move sums, over all members, a signed squared push or pull set by the wanted
 * distance in the Relation table. It then steps at most one cell per axis and refuses steps into
 * the centre block or onto occupied cells.
 */
package jp.ac.selribex.cst.math.kurino.Game.Party;

public class PartyMember {
    /**
     * Ids count up from 0 across all instances, and move and Relation index arrays by id, so
     * members must be created in array order.
     */
    private static int nextId = 0;
    private int id;
    private int px, py;
    private String name;
    private char initial;
    
    
    public PartyMember(int px, int py, String name) {
        id = nextId++;
        this.px = px;
        this.py = py;
        this.name = name;
        // The name must be non-empty, since charAt(0) throws otherwise.
        initial = this.name.charAt(0);
    }
    
    public int getX() {
        return px;
    }
    
    public int getY() {
        return py;
    }
    
    public char getInitial() {
        return initial;
    }
    
    public int getId() {
        return id;
    }
    
    public void setX(int x) {
        px = x;
    }
    
    public void setY(int y) {
        py = y;
    }
    
    public void moveTo(int x, int y) {
        setX(x);
        setY(y);
    }

    /**
     * Integer floor square root found by counting up: for a = 10, r stops at 4 because 16 > 10,
     * and 3 is returned; negative a gives 0.
     */
    private static int sqrt(int a) {
        int r = 1;
        while (r * r <= a) {
            ++r;
        }
        return r - 1;
    }
    
    /**
     * Signed squared error between the distance p2-p1 and the wanted distance r, pointing toward
     * p1 when too far and away from it when too close. For example, p1=0, p2=8, r=5 gives -9,
     * while p1=0, p2=2, r=5 gives +9.
     */
    private static int moveDirect(int p1, int p2, int r) {
        int sign = 1;
        int l = p2 - p1;
        if (l < 0) {
            sign = -1;
            l = -l;
        }
        l -= r;
        if (l > 0) {
            sign = -sign;
        } else {
            l = -l;
        }
        return sign * l * l;
    }
    
    private int abs(int a) {
        if (a < 0) {
            a = -a;
        }
        return a;
    }
    
    public void move(PartyMember[] member, Relation rt, int size, int ox, int oy) {
        int dx = 0;
        int dy = 0;
        for (int i = 0; i < size; ++i) {
            int x, y;
            // The member's own slot is replaced by the centre (ox, oy), so its own relation value
            // sets how far it keeps from the centre.
            if (i == id) {
                x = ox; y = oy;
            } else {
                x = member[i].getX(); y = member[i].getY();
            }
            int r = rt.getRelation(id, i);
            int ddx = moveDirect(x, px, r);
            int ddy = moveDirect(y, py, r);
            // Each member votes on one axis only, the one with the larger magnitude, and ties go
            // to y.
            if (abs(ddx) > abs(ddy)) {
                dx += ddx;
            } else {
                dy += ddy;
            }
        }
        int nx = px;
        if (dx > 0) {
            ++nx;
        } else if (dx < 0) {
            --nx;
        }
        int ny = py;
        if (dy > 0) {
            ++ny;
        } else if (dy < 0) {
            --ny;
        }
        // A step into the 3x3 block around the centre, or onto a cell that any member occupies, is
        // refused, and the member stays put.
        if (-1 <= nx - ox && nx - ox <= 1 &&
                -1 <= ny - oy && ny - oy <= 1) {
            return;
        } else {
            for (int i = 0; i < size; ++i)  {
                if (nx == member[i].getX() && ny == member[i].getY()) {
                    return;
                }
            }
        }
        px = nx;
        py = ny;
    }

}
