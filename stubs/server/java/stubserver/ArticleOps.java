/*
 * Part of the backend stand-in (see BackendStub).
 */
package stubserver;

class ArticleOps {
	static void register(Ops.Table t) {
	}
}
