/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class ExpertOps {
	static void register(Ops.Table t) {
	}
}
