/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class HdjlOps {
	static void register(Ops.Table t) {
	}
}
