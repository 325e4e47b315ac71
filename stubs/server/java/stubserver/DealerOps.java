/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class DealerOps {
	static void register(Ops.Table t) {
	}
}
