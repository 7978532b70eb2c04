// Stand-in for the app's backend server, written for this project (test side only): one posted
// request, its text fields and its saved file parts, read from a form or multipart body.
package backend;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The fields of one POST: text fields (a repeated key keeps its values comma-joined) and files. */
final class Posted {

	/** A file part saved under the server's upload folder; url is the relative path served by GET. */
	record Upload(String key, String url, String name, long size) {}

	final Map<String, String> fields = new LinkedHashMap<>();
	final List<Upload> files = new ArrayList<>();

	void put(String key, String value) {
		String old = fields.get(key);
		fields.put(key, old == null || old.isEmpty() ? value : value.isEmpty() ? old : old + "," + value);
	}

	String get(String key) {
		return fields.get(key);
	}

	/** Reads the query string and the body: url-encoded form or multipart (text parts and files). */
	static Posted parse(String query, String contentType, byte[] body, Path uploadDir) throws IOException {
		Posted p = new Posted();
		if (query != null) {
			p.parseForm(query);
		}
		if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
			if (m.find()) {
				p.parseMultipart(body, m.group(1), uploadDir);
			}
		} else if (body.length > 0) {
			p.parseForm(new String(body, StandardCharsets.UTF_8));
		}
		return p;
	}

	private void parseForm(String text) {
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private void parseMultipart(byte[] body, String boundary, Path uploadDir) throws IOException {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delim, 0);
		while (at >= 0) {
			int start = at + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the boundary line
			int end = indexOf(body, next, start);
			if (end < 0) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd < 0 || headEnd > end) {
				break;
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			int from = headEnd + 4;
			String name = param(head, "name");
			String fileName = param(head, "filename");
			if (name != null) {
				if (fileName == null) {
					put(name, new String(body, from, end - from, StandardCharsets.UTF_8));
				} else if (!fileName.isEmpty() || end > from) {
					String safe = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
					String stored = UUID.randomUUID().toString().replace("-", "").substring(0, 12) + "-" + safe;
					byte[] content = new byte[end - from];
					System.arraycopy(body, from, content, 0, content.length);
					Files.write(uploadDir.resolve(stored), content);
					files.add(new Upload(name, "/upload/" + stored, fileName, content.length));
				}
			}
			at = end + 2;
		}
	}

	private static String param(String head, String key) {
		Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
