/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class SystemOps {
	static void register(Ops.Table t) {
	}
}
