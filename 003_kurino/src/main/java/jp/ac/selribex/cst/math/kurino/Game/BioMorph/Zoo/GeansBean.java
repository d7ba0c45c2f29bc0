/*
 * Holds one zoo row, with id, creator, name, gene string and flags, as DataBaseIO builds it from a
 * query result. The setters use the put prefix. DataBaseIO.putGeansBean writes every field except
 * id.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Zoo;

public class GeansBean {
    private int id;
    private String creator;
    private String name;
    private String geans;
    private int flags;
    public int getId() {
	return(id);
    }
    public void putId(int id) {
	this.id = id;
    }
    public String getCreator() {
	return(creator);
    }
    public void putCreator(String creator) {
	this.creator = creator;
    }
    public String getName() {
	return(name);
    }
    public void putName(String name) {
	this.name = name;
    }
    public String getGeans() {
	return(geans);
    }
    public void putGeans(String geans) {
	this.geans = geans;
    }
    public int getFlags() {
	return(flags);
    }
    public void putFlags(int flags) {
	this.flags = flags;
    }
    public GeansBean(int id, String creator, String name,
		     String geans, int flags) {
	this.id = id;
	this.creator = creator;
	this.name = name;
	this.geans = geans;
	this.flags = flags;
    }
    /**
     * Prints all five fields on one line to standard output.
     */
    public void dump() {
	System.out.println("id(" + id +
			   "), creator(" + creator +
			   "), name(" + name +
			   "), geans(" + geans +
			   "), flags(" + flags + ")");
    }
}
