/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class MoreOps {
	static void register(Ops.Table t) {
	}
}
