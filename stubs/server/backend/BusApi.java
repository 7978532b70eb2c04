// Stand-in for the app's backend server, written for this project (test side only): the school
// bus reads whose answer depends on other records (a day's pick-up list less the students whose
// absence is registered; the absences of a day, whoever registered them).
package backend;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.str;

final class BusApi {

	private final Store store;

	BusApi(Store store) {
		this.store = store;
	}

	/**
	 * A bus's run of the day with its stops and their students (findByOnce), leaving out each
	 * student with an absence on that date for the same run (escortType), when the absence names one.
	 */
	@SuppressWarnings("unchecked")
	String escortOnce(String path, Posted p) {
		List<Object> runs = store.views("locate/escort/once", store.query("locate/escort/once", Store.filters(path, p.fields)));
		for (Object o : runs) {
			Map<String, Object> run = (Map<String, Object>) o;
			String date = p.get("escortDate") != null ? p.get("escortDate") : str(run.get("escortDate"));
			if (!(run.get("siteList") instanceof List<?> sites)) {
				continue;
			}
			for (Object s : sites) {
				if (!(((Map<String, Object>) s).get("recordList") instanceof List<?> records)) {
					continue;
				}
				for (Iterator<?> it = records.iterator(); it.hasNext(); ) {
					if (absent((Map<String, Object>) it.next(), date, str(run.get("escortType")))) {
						it.remove();
					}
				}
			}
		}
		return Api.ok("查询成功", runs);
	}

	private boolean absent(Map<String, Object> record, String date, String escortType) {
		for (Map<String, Object> a : store.list("locate/absence")) {
			if (str(a.get("studentId")).equals(str(record.get("studentId")))
					&& str(a.get("escortDate")).equals(date)
					&& (str(a.get("escortType")).isEmpty() || escortType.isEmpty() || str(a.get("escortType")).equals(escortType))) {
				return true;
			}
		}
		return false;
	}

	/** The absences of a date (and bus): everyone's, not only those the requester registered. */
	String absences(Posted p) {
		Map<String, String> f = new LinkedHashMap<>(p.fields);
		f.keySet().removeAll(Store.IDENTITY);
		return Api.ok("查询成功", store.views("locate/absence", Store.page(store.query("locate/absence", f), p.fields)));
	}
}
