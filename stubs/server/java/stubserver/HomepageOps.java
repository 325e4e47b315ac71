/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class HomepageOps {
	static void register(Ops.Table t) {
	}
}
