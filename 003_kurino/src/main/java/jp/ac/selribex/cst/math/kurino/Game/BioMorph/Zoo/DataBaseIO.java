/*
 * Stores and reads BioMorph creature records in a PostgreSQL database over JDBC. The constructor
 * opens one connection and one shared Statement, and every other method uses them, so a caller
 * creates an instance, calls the put or get methods, then calls close. Zoo rows go through a
 * prepared INSERT of creator, name, gene string and flags. Evaluation rows go through the shared
 * Statement. getGeansBean turns every zoo row into a GeansBean array. Every failure is printed to
 * standard error and swallowed, so if the constructor fails, the later calls only print errors.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Zoo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGeans;

public class DataBaseIO {
    private Connection con;
    private Statement stmt;

    public DataBaseIO() {
	try {
	    // Loads the PostgreSQL driver class by name so that DriverManager can find it for the URL
	    // below.
	    Class.forName("org.postgresql.Driver");
	    // The URL comes from the system property biomorph.db.url and falls back to the built-in
	    // default when that property is unset.
	    con = DriverManager.getConnection(System.getProperty("biomorph.db.url", "jdbc:postgresql://db.example:5432/BioMorph"), "BioMorph", "PASSWORD");
	    stmt = con.createStatement();
	} catch(Exception e) {
	    System.err.println("DataBaseIO" + e);
	}
    }
    public void putGeans(String creator, String name,
			 String geans, int flags) {
	try {
	    // The four placeholders are bound by position, in the same order as the column list.
	    PreparedStatement ps = con.prepareStatement(
		"INSERT INTO zoo (creator, name, geans, flags)" +
		" VALUES(?, ?, ?, ?)");
	    ps.setString(1, creator);
	    ps.setString(2, name);
	    ps.setString(3, geans);
	    ps.setInt(4, flags);
	    ps.executeUpdate();
	    ps.close();
	} catch(Exception e) {
	    System.err.println("putGeans" + e);
	}
    }
    public void putGeans(String creator, String name,
			 BioGeans geans, int flags) {
	// The gene object is stored as its toString form, so readers must rebuild it from that string.
	putGeans(creator, name, geans.toString(), flags);
    }
    public void putGeansBean(GeansBean gb) {
	putGeans(gb.getCreator(), gb.getName(),
		 gb.getGeans(), gb.getFlags());
    }
    // Reads rows recursively; the array is allocated once the last row
    // is reached and filled in on the way back.
    private static GeansBean[] resultToArray(ResultSet rs, int result)
	throws SQLException {
	// Recursion depth equals the row count. For 3 rows, calls with result 0, 1 and 2 each read a
	// row. The call with 3 finds none and allocates length 3, and the returns fill indexes 2, 1
	// and 0.
	if (rs.next()) {
	    // Columns are read by name, so the column order of SELECT * does not matter.
	    int i = rs.getInt("id");
	    String c= rs.getString("creator");
	    String n = rs.getString("name");
	    String g = rs.getString("geans");
	    int f = rs.getInt("flags");
	    GeansBean gb = new GeansBean(i, c, n, g, f);
	    GeansBean[] gba = resultToArray(rs, result + 1);
	    gba[result] = gb;
	    return(gba);
	} else {
	    return(new GeansBean[result]);
	}	    
    }
    public void putEval(int id, int value) {
 	try {
 	    // Writes one eval row that pairs a zoo id with a score value.
 	    String inss = "INSERT INTO eval (id, value) VALUES('" +
		id + "', '" + value + "')";
 	    stmt.executeUpdate(inss);
 	} catch(Exception e) {
 	    System.err.println("putEval" + e);
 	}
    }
    /**
     * This returns an empty array when the query fails, after printing why, or when the zoo has no
     * rows.
     */
    public GeansBean[] getGeansBean() {
	GeansBean[] result = new GeansBean[0];
	try {
	    ResultSet rs = stmt.executeQuery("SELECT * FROM zoo");
	    result = resultToArray(rs, 0);
	} catch(Exception e) {
	    System.err.println("getGeansBean" + e);
	}
	return(result);
    }
    public void close() {
	try {
	    stmt.close();
	    con.close();
	} catch(Exception e) {
	    System.err.println(e);
	}
    }
    public static void main(String[] args) {
	DataBaseIO db = new DataBaseIO();
	// Stores a default BioGeans under a fixed creator and name, with flags -1.
	db.putGeans("sample_user", "start", new BioGeans(), -1);
	db.close();
    }
}
