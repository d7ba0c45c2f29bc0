/*
 * Stand-in for the archiver package's XMLOutputStream, the JavaBeans archiver that came before
 * java.beans.XMLEncoder, which no registry serves. It hands the work on to XMLEncoder.
 */
package archiver;

import java.beans.XMLEncoder;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * An ObjectOutput whose writeObject writes one whole XML document; the stream under it stays open.
 */
public class XMLOutputStream extends ObjectOutputStream {
    private final OutputStream out;

    public XMLOutputStream(OutputStream out) throws IOException {
        super();
        this.out = out;
    }

    protected void writeObjectOverride(Object obj) throws IOException {
        XMLEncoder encoder = new XMLEncoder(new FilterOutputStream(out) {
            public void close() throws IOException {
                flush();
            }
        });
        encoder.writeObject(obj);
        encoder.close();
    }
}
