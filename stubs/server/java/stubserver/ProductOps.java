/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class ProductOps {
	static void register(Ops.Table t) {
	}
}
