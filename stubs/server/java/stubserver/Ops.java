/*
 * Part of the backend stand-in (see BackendStub): the table of operations, keyed
 * "service.operation" (the URL's last path segment and the SOAP operation), filled by one class
 * per part of the backend. A key registered twice stops the start.
 */
package stubserver;

import java.util.Map;

public class Ops {
	static void registerAll(Map<String, BackendStub.Op> ops) {
		Table t = new Table(ops);
		AccountOps.register(t);
		EnterpriseOps.register(t);
		ArticleOps.register(t);
		ShopOps.register(t);
		UserCenterOps.register(t);
		SystemOps.register(t);
		GrzxOps.register(t);
		DealerOps.register(t);
		MoreOps.register(t);
		ExpertOps.register(t);
		HdjlOps.register(t);
		HomepageOps.register(t);
	}

	/** Where each part puts its operations. */
	static class Table {
		private final Map<String, BackendStub.Op> ops;

		Table(Map<String, BackendStub.Op> ops) {
			this.ops = ops;
		}

		void put(String service, String operation, BackendStub.Op op) {
			if (ops.putIfAbsent(service + "." + operation, op) != null)
				throw new IllegalStateException("operation registered twice: " + service + "." + operation);
		}
	}
}
