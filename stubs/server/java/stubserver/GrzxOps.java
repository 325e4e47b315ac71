/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class GrzxOps {
	static void register(Ops.Table t) {
	}
}
