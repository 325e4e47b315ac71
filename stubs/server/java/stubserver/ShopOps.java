/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class ShopOps {
	static void register(Ops.Table t) {
	}
}
