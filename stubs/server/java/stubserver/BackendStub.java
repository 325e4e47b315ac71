/*
 * Stand-in for the app's SOAP web-service backend, which can't be had: an HTTP server on a free
 * loopback port that answers the SOAP 1.1 calls WsTool sends. It dispatches on the last path
 * segment of the URL (the service, e.g. wzWebService) plus the operation element, whatever the
 * path prefix and namespace, and answers JSON text in a "return" element. Data lives in an
 * in-memory H2 database seeded from seed.sql; the operations, grouped by service in the *Ops
 * classes, compute every answer from the request and that data. It also stores uploaded images
 * (POST /upload) and serves them back (GET /upload/NAME), and serves each article's page
 * (GET /wz/ID.html).
 */
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BackendStub {
	/** One operation: the reply to a request. */
	public interface Op {
		ObjectNode apply(Req r) throws Exception;
	}

	private static BackendStub running;
	private final Map<String, Op> ops = new ConcurrentHashMap<>();
	private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
	private HttpServer server;
	final Db db;

	private BackendStub(Connection conn) {
		db = new Db(conn);
	}

	/**
	 * Starts the stand-in once per JVM on a free loopback port, seeds it and points WsTool at it
	 * through the ws.server setting. Returns the running instance.
	 */
	public static synchronized BackendStub start() throws Exception {
		if (running != null)
			return running;
		Connection conn = DriverManager.getConnection("jdbc:h2:mem:backend;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE");
		try (InputStream in = BackendStub.class.getResourceAsStream("seed.sql"); Statement st = conn.createStatement()) {
			String sql = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			for (String part : sql.split(";\\s*\n"))
				if (part.replaceAll("(?m)^--.*$", "").trim().length() > 0)
					st.execute(part);
		}
		BackendStub stub = new BackendStub(conn);
		Ops.registerAll(stub.ops);
		stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		stub.server.createContext("/", stub::handle);
		stub.server.start();
		System.setProperty("ws.server", "127.0.0.1:" + stub.server.getAddress().getPort());
		running = stub;
		return stub;
	}

	public Db db() {
		return db;
	}

	private void handle(HttpExchange ex) {
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			String path = ex.getRequestURI().getPath();
			String host = ex.getRequestHeaders().getFirst("Host");
			if (path.startsWith("/upload")) {
				if ("GET".equals(ex.getRequestMethod())) {
					byte[] img = uploads.get(path.substring(path.lastIndexOf('/') + 1));
					reply(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/png");
				} else {
					String name = "img" + (uploads.size() + 1) + ".png";
					uploads.put(name, body);
					reply(ex, 200, ("http://" + host + "/upload/" + name).getBytes(StandardCharsets.UTF_8), "text/plain");
				}
				return;
			}
			if (path.startsWith("/wz/") && "GET".equals(ex.getRequestMethod())) {
				String page;
				synchronized (db) {
					page = ArticleOps.page(db, path.substring(4));
				}
				reply(ex, page == null ? 404 : 200, page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
				return;
			}
			String service = path.substring(path.lastIndexOf('/') + 1);
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element bodyEl = (Element) f.newDocumentBuilder().parse(new ByteArrayInputStream(body))
					.getElementsByTagNameNS("*", "Body").item(0);
			Element opEl = firstElement(bodyEl.getFirstChild());
			Req r = new Req(db, "http://" + host);
			for (Element p = firstElement(opEl.getFirstChild()); p != null; p = firstElement(p.getNextSibling()))
				r.params.put(p.getLocalName(), p.getTextContent());
			Op op = ops.get(service + "." + opEl.getLocalName());
			if (op == null) {
				reply(ex, 500, fault("no operation " + service + "." + opEl.getLocalName()), "text/xml; charset=utf-8");
				return;
			}
			ObjectNode json;
			synchronized (db) {
				json = op.apply(r);
			}
			String env = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ns:"
					+ opEl.getLocalName() + "Response xmlns:ns=\"" + opEl.getNamespaceURI() + "\"><return>" + escape(json.toString())
					+ "</return></ns:" + opEl.getLocalName() + "Response></soap:Body></soap:Envelope>";
			reply(ex, 200, env.getBytes(StandardCharsets.UTF_8), "text/xml; charset=utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			try {
				reply(ex, 500, fault(String.valueOf(e)), "text/xml; charset=utf-8");
			} catch (Exception ignored) {
			}
		}
	}

	private static Element firstElement(Node n) {
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}

	private static byte[] fault(String text) {
		return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
				+ escape(text) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void reply(HttpExchange ex, int code, byte[] data, String type) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}
}
