/*
 * Stand-in for the archiver package's XMLInputStream, the JavaBeans archiver that came before
 * java.beans.XMLDecoder, which no registry serves. It hands the work on to XMLDecoder.
 */
package archiver;

import java.beans.XMLDecoder;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * An ObjectInput whose readObject reads one XML document as XMLOutputStream writes it.
 */
public class XMLInputStream extends ObjectInputStream {
    private final InputStream in;

    public XMLInputStream(InputStream in) throws IOException {
        super();
        this.in = in;
    }

    protected Object readObjectOverride() throws IOException {
        return new XMLDecoder(in).readObject();
    }
}
