/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class UserCenterOps {
	static void register(Ops.Table t) {
	}
}
