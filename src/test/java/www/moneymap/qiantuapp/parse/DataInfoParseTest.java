/*
 * Feeds parseFinancialProductInfo hand-built answers to fix the list parsers' rules. A null or
 * empty answer gives null, a "fail" state gives an empty list, parsing stops at the first row
 * missing a required key, and absent optional keys get defaults. product fills every required key
 * with the key name plus the id, so all values differ. answer wraps rows in the state and
 * result.data shape the parser reads.
 */
package www.moneymap.qiantuapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import www.moneymap.qiantuapp.entity.FinancialProductEntity;

/** The list parsers' shared rules, through parseFinancialProductInfo (home list, planner and allocation lists). */
public class DataInfoParseTest {

	private static JSONObject product(String id) throws Exception {
		JSONObject o = new JSONObject();
		for (String k : new String[] {"Number", "Name", "Type", "Unit", "Bid", "Uid", "StartTime", "FinishTime",
				"StartMoney", "StartMoney2", "InCome", "InCome2", "Month", "Orders", "Special", "State", "Subject",
				"Home", "InsertTime", "UpdateTime"}) {
			o.put(k, k + id);
		}
		return o.put("Id", id);
	}

	private static String answer(String state, JSONObject... rows) throws Exception {
		JSONArray data = new JSONArray();
		for (JSONObject r : rows) {
			data.put(r);
		}
		return new JSONObject().put("state", state).put("result", new JSONObject().put("data", data)).toString();
	}

	@Test
	public void noAnswerGivesNullAndAFailedStateGivesAnEmptyList() throws Exception {
		assertNull(DataInfoParse.parseFinancialProductInfo(null));
		assertNull(DataInfoParse.parseFinancialProductInfo(""));
		assertTrue(DataInfoParse.parseFinancialProductInfo(answer("fail", product("1"))).isEmpty());
	}

	@Test
	public void aRowMissingARequiredKeyEndsTheListAndOptionalKeysDefault() throws Exception {
		JSONObject broken = product("2");
		// With InCome gone from the middle row, only the first row is kept and the third is never
		// reached.
		broken.remove("InCome");
		ArrayList<FinancialProductEntity> list = DataInfoParse.parseFinancialProductInfo(
				answer("success", product("1").put("Day", "30"), broken, product("3")));
		assertEquals(1, list.size());
		assertEquals("30", list.get(0).getProductDay());
		list = DataInfoParse.parseFinancialProductInfo(answer("success", product("4")));
		// Without Day, image or bank keys, a row reads "0", "error" and "" for them.
		assertEquals("0", list.get(0).getProductDay());
		assertEquals("error", list.get(0).getProductImageUrl());
		assertEquals("", list.get(0).getProductBank());
	}
}
