// Stand-in for the app's backend server, written for this project (test side only): a loopback
// HTTP server that answers the app's POSTs under /mt/... and serves uploaded and seeded files by
// GET. Used by the tests and the run command; it is not part of the app.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * The app's backend as far as the app uses it. Every POST under /mt/ is answered with HTTP 200 and
 * {"statusCode":1|0,"statusHint":"...","data":[...]}; GET serves uploads ("/upload/..."), the
 * seed's documents ("/iscp/files/...", kept in files/ beside the seed) and, for any other path
 * ending in .png/.jpg/.jpeg/.gif, a small generated solid image.
 */
public final class StandInServer {

	public static final String DEFAULT_SEED = "stubs/server/seed.json";

	private final HttpServer http;
	private final ExecutorService pool;
	private final Path uploadDir;
	private final Path seedFiles;
	private final Store store = new Store();
	private final Api api;
	private final List<String> log = new ArrayList<>();
	private final String baseUrl;

	private StandInServer(int port, Path seed) throws Exception {
		uploadDir = Files.createTempDirectory("standin-upload");
		seedFiles = seed.toAbsolutePath().getParent().resolve("files");
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
		store.baseUrl = baseUrl;
		store.load(seed);
		api = new Api(this, store);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts on 127.0.0.1 (port 0 = a free port) with the seed at stubs/server/seed.json. */
	public static StandInServer start(int port) {
		return start(port, DEFAULT_SEED);
	}

	/** Starts on 127.0.0.1 (port 0 = a free port) with the given seed file. */
	public static StandInServer start(int port, String seedPath) {
		try {
			return new StandInServer(port, Paths.get(seedPath));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** e.g. "http://127.0.0.1:8090", without a trailing slash. */
	public String baseUrl() {
		return baseUrl;
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
		try (Stream<Path> files = Files.walk(uploadDir)) {
			files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
		} catch (IOException ignored) {
			// temp files only
		}
	}

	/**
	 * The server's log so far: one line per request ("POST /mt/... {fields}") and lines such as
	 * "SMS 13800000001 123456" (code sent), "MEETING 10005 0427" (check-in code of a meeting),
	 * "LOGIN ...", "PASSWORD ...", "PHONE ...", "NOTIFY ... read by ...".
	 */
	public List<String> log() {
		synchronized (log) {
			return new ArrayList<>(log);
		}
	}

	/** The last SMS code sent to the phone, or null. */
	public String smsCode(String phone) {
		synchronized (store) {
			return api.codes.get(phone);
		}
	}

	/** Copies of the stored records of a resource, e.g. "push/notify" or "task/sign/order". */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> records(String resource) {
		synchronized (store) {
			return (List<Map<String, Object>>) Store.copy(store.list(resource));
		}
	}

	void log(String line) {
		synchronized (log) {
			log.add(line);
		}
		System.out.println("[stand-in] " + line);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			String method = ex.getRequestMethod();
			if (method.equals("GET") || method.equals("HEAD")) {
				serveFile(ex, path);
				return;
			}
			byte[] body = ex.getRequestBody().readAllBytes();
			if (!method.equals("POST") || !path.startsWith("/mt/")) {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Posted p = Posted.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body, uploadDir);
			String fields = p.fields.toString();
			log("POST " + path + " " + (fields.length() > 300 ? fields.substring(0, 300) + "..." : fields)
					+ (p.files.isEmpty() ? "" : " files=" + p.files.size()));
			String json = api.handle(path, p);
			send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			log("ERROR " + path + " " + e);
			e.printStackTrace();
			send(ex, 200, "application/json;charset=UTF-8", Api.fail("服务器繁忙，请稍后重试").getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void serveFile(HttpExchange ex, String path) throws IOException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		String ext = Store.suffix(name);
		boolean seeded = path.startsWith("/iscp/files/") && path.indexOf('/', 12) < 0;
		if ((seeded || path.startsWith("/upload/") && path.indexOf('/', 8) < 0) && !name.contains("..")) {
			Path f = (seeded ? seedFiles : uploadDir).resolve(name);
			if (Files.isRegularFile(f)) {
				send(ex, 200, contentType(ext), Files.readAllBytes(f));
				return;
			}
		}
		if (path.equals("/comm/base/protocol/view")) {
			String html = "<html><head><meta charset=\"UTF-8\"><title>隐私政策</title></head><body><h3>隐私政策</h3>"
					+ "<p>本应用仅在提供服务所需的范围内收集和使用您的信息。</p></body></html>";
			send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (ext.equals("mp4")) {
			send(ex, 200, contentType(ext), video());
			return;
		}
		if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("gif")) {
			send(ex, 200, contentType(ext), image(path, ext.equals("jpeg") ? "jpg" : ext));
			return;
		}
		send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
	}

	/** A video file holding only its file-type box (a placeholder: the stand-in player plays no frames). */
	private static byte[] video() {
		byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
		return ftyp;
	}

	/** A 64x64 image of one colour picked from the path. */
	private static byte[] image(String path, String format) throws IOException {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				img.setRGB(x, y, c.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, format, out);
		return out.toByteArray();
	}

	private static String contentType(String ext) {
		switch (ext) {
			case "png": return "image/png";
			case "jpg":
			case "jpeg": return "image/jpeg";
			case "gif": return "image/gif";
			case "mp3": return "audio/mpeg";
			case "amr": return "audio/amr";
			case "mp4": return "video/mp4";
			case "pdf": return "application/pdf";
			case "txt": return "text/plain;charset=UTF-8";
			case "doc":
			case "docx": return "application/msword";
			case "xls":
			case "xlsx": return "application/vnd.ms-excel";
			case "apk": return "application/vnd.android.package-archive";
			default: return "application/octet-stream";
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = ex.getRequestMethod().equals("HEAD");
		ex.sendResponseHeaders(status, head ? -1 : body.length);
		if (!head) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
	}

	/** Runs the server: args[0] = port (default 8090), args[1] = seed file (default stubs/server/seed.json). */
	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		StandInServer s = start(port, args.length > 1 ? args[1] : DEFAULT_SEED);
		System.out.println(s.baseUrl());
	}
}
