/*
 * A single-method callback for I/O work that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IOTask {
	void run() throws IOException;
}
