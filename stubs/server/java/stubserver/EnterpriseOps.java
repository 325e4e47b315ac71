/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class EnterpriseOps {
	static void register(Ops.Table t) {
	}
}
