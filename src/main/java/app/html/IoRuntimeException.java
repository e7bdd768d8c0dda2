/*
 * Unchecked exception that carries an IOException as its cause.
 */
package app.html;

import java.io.IOException;

public class IoRuntimeException
        extends RuntimeException {

    public IoRuntimeException(IOException cause) {
        super(cause);
    }
}
