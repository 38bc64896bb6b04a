/*
 * Turns JSON response strings from the server into entity objects and lists, with one static
 * method per kind of response. Every method takes the same path: a null or empty string returns
 * null; otherwise the text is parsed, the top-level "state" is stored in the shared static field,
 * and only a "success" state leads on to "result". Depending on the method, "result" is an object
 * with a "data" array, an array itself, or a single object, and each element's keys are copied
 * into new entities through their setters. A JSONException is caught once per method, its trace is
 * printed, and whatever was built up to that point is returned. The methods do not depend on each
 * other or on call order.
 */
package www.moneymap.qiantuapp.parse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.entity.ADBean;
import www.moneymap.qiantuapp.entity.AddCommentDataEntity;
import www.moneymap.qiantuapp.entity.ApplyManageEntity;
import www.moneymap.qiantuapp.entity.CommentEntity;
import www.moneymap.qiantuapp.entity.CreditProductDetailEntity;
import www.moneymap.qiantuapp.entity.CreditProductEntity;
import www.moneymap.qiantuapp.entity.FinaPlannerEntity;
import www.moneymap.qiantuapp.entity.FinancialProductDetailEntity;
import www.moneymap.qiantuapp.entity.FinancialProductDetailOther;
import www.moneymap.qiantuapp.entity.FinancialProductEntity;
import www.moneymap.qiantuapp.entity.HeaderEntity;
import www.moneymap.qiantuapp.entity.LiCaiGuiHuaAnswerEntity;
import www.moneymap.qiantuapp.entity.LiCaiGuiHuaQuestionEntity;
import www.moneymap.qiantuapp.entity.LoanProductDetailEntity;
import www.moneymap.qiantuapp.entity.LoanProductDetailOther;
import www.moneymap.qiantuapp.entity.LoanProductDetailUser;
import www.moneymap.qiantuapp.entity.LoanProductEntity;
import www.moneymap.qiantuapp.entity.MessageEntity;
import www.moneymap.qiantuapp.entity.MessageEntityItem1;
import www.moneymap.qiantuapp.entity.MyAnswerEntity;
import www.moneymap.qiantuapp.entity.PictureEntity;
import www.moneymap.qiantuapp.entity.PresentEntity;
import www.moneymap.qiantuapp.entity.PresentRecordEntity;
import www.moneymap.qiantuapp.entity.ProductInfoEntity;
import www.moneymap.qiantuapp.entity.QuestionEntity;
import www.moneymap.qiantuapp.entity.QuestionReplyEntity;
import www.moneymap.qiantuapp.entity.QuestionTypeEntity;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.utils.DateUtil;
import www.moneymap.qiantuapp.utils.ImageUtil;

/**
 * 解析，然后存入beas里类
 * 生成beans中实体类list
 */
public class DataInfoParse {

    /**
     * Holds the "state" string of the most recent response read by any method of the class. Each
     * parse method assigns it just before testing for "success" and reads it only within that same
     * call. No method reads a value left by an earlier call. Because there is one static field for
     * the whole class, each call, from any thread, replaces what the previous call stored.
     */
    private static String state;

    /**
     * 解析问答列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<QuestionEntity> parseQuestionInfo(String JsonStr) {
        // The list is created before the input check so the success path can fill it, but a null
        // or empty string replaces it with null. Callers must therefore test for null as well as
        // for an empty list. Any other input, even text that fails to parse as JSON, returns this
        // same list object, either empty or partly filled.
        ArrayList<QuestionEntity> questionList = new ArrayList<QuestionEntity>();
        // Both tests are needed. Calling equals on a null reference would throw, and the
        // JSONObject constructor throws on an empty string. Here both cases return null before any
        // parsing starts.
        if (JsonStr == null || JsonStr.equals("")) {
            questionList = null;
            return questionList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            // getString throws JSONException when the response has no "state" key; the catch below
            // takes it and the still-empty list is returned. The value read is also written into
            // the shared static field, replacing whatever an earlier call left there.
            state = jsonObj1.getString("state");
            // The literal is on the left, so the comparison cannot throw. Any state other than
            // exactly "success" skips all parsing and returns an empty list. That looks the same
            // to the caller as a successful response whose "data" array is empty.
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");
                // "result" is taken as a string and parsed again into its own object, from which
                // the "data" array is read. If "result" or "data" is missing, or "data" is not an
                // array, the exception ends parsing and the list is returned empty.
                JSONObject jsonObj2 = new JSONObject(info);
                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    QuestionEntity question = new QuestionEntity();
                    question.setQusetionName(jsonObject.getString("title"));
                    // Unlike the two text fields around it, "resum" is read with getInt, so it
                    // must be a number or a numeric string: "12" becomes 12. A value such as "abc"
                    // throws and stops the loop at this element.
                    question.setReplyNum(jsonObject.getInt("resum"));
                    question.setQuestionTime(jsonObject.getString("inserttime"));
                    questionList.add(question);
                }

            }
        } catch (JSONException e) {
            // A single catch around the whole loop means a missing key in element n keeps elements
            // 0 to n-1 and drops n and everything after it. For a five-element array that fails on
            // the third element, the caller gets two questions and no signal apart from the
            // printed trace.
            e.printStackTrace();
        }
        return questionList;
    }

    /**
     * 解析理财产品列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<FinancialProductEntity> parseFinancialProductInfo(String JsonStr) {
        // Follows the same flow as parseQuestionInfo: null for null or empty input, an empty list
        // for a non-success state, and only the fully read elements when a required key is
        // missing. Each product needs twenty-one keys, from "Id" through "UpdateTime", and may
        // omit five others.
        ArrayList<FinancialProductEntity> productList = new ArrayList<FinancialProductEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            productList = null;
            return productList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    FinancialProductEntity product = new FinancialProductEntity();
                    // The twenty-one getString calls from here through "UpdateTime" are required.
                    // Any absent key throws past the per-field handlers into the outer catch,
                    // which ends the loop for this product and all later ones.
                    product.setProductId(jsonObject.getString("Id"));
                    product.setProductNumber(jsonObject.getString("Number"));
                    product.setProductName(jsonObject.getString("Name"));
                    product.setProductType(jsonObject.getString("Type"));
                    product.setProductUnit(jsonObject.getString("Unit"));
                    product.setProductBid(jsonObject.getString("Bid"));
                    product.setProductUid(jsonObject.getString("Uid"));
                    product.setProductStartTime(jsonObject.getString("StartTime"));
                    product.setProductFinishTime(jsonObject.getString("FinishTime"));
                    product.setProductStartMoney(jsonObject.getString("StartMoney"));
                    product.setProductStartMoney2(jsonObject.getString("StartMoney2"));
                    product.setProductInCome(jsonObject.getString("InCome"));
                    product.setProductInCome2(jsonObject.getString("InCome2"));
                    product.setProductMonth(jsonObject.getString("Month"));
                    product.setProductOrder(jsonObject.getString("Orders"));
                    product.setProductSpecial(jsonObject.getString("Special"));
                    product.setProductState(jsonObject.getString("State"));
                    product.setProductSubject(jsonObject.getString("Subject"));
                    product.setProductHome(jsonObject.getString("Home"));
                    product.setProductInsertTime(jsonObject.getString("InsertTime"));
                    product.setProductUpdateTime(jsonObject.getString("UpdateTime"));
                    // Each optional key has its own try block, so one absent key does not abort
                    // the element. A missing "Status", "mid" or "bank" becomes an empty string,
                    // and the product is still added.
                    try {
                        product.setProductStatus(jsonObject.getString("Status"));
                    } catch (JSONException e) {
                        product.setProductStatus("");
                    }

                    try {
                        product.setProductMid(jsonObject.getString("mid"));
                    } catch (JSONException e) {
                        product.setProductMid("");
                    }
                    try {
                        product.setProductBank(jsonObject.getString("bank"));
                    } catch (JSONException e) {
                        product.setProductBank("");
                    }
                    // A missing "Day" becomes the text "0" rather than an empty string, unlike the
                    // other optional keys here. Whatever reads the day value therefore sees a
                    // number-like string even when the server omitted it.
                    try {
                        product.setProductDay(jsonObject.getString("Day"));
                    } catch (JSONException e) {
                        product.setProductDay("0");
                    }
                    // A missing "ImgUrl" is stored as the literal word "error", not as an empty
                    // string. Anything that reads the product's image URL receives that word
                    // whenever the key was absent.
                    try {
                        product.setProductImageUrl(jsonObject.getString("ImgUrl"));
                    } catch (JSONException e) {
                        product.setProductImageUrl("error");
                    }
                    // A product is added only after every required key has been read and every
                    // optional fallback applied. The list therefore never holds a product on which
                    // a required field was skipped.
                    productList.add(product);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productList;
    }

    /**
     * 解析申请服务
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<ApplyManageEntity> parseApplyManageList(String JsonStr) {
        // Builds apply records from result.data, following the same null, state and partial-result
        // rules as the other list parsers. All fifteen keys, "Id" through "StateStr", are
        // required, so a record that lacks any one of them ends the loop at that element and keeps
        // only the records before it.
        ArrayList<ApplyManageEntity> applyManageList = new ArrayList<ApplyManageEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            applyManageList = null;
            return applyManageList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ApplyManageEntity applyManage = new ApplyManageEntity();
                    applyManage.setManageId(jsonObject.getString("Id"));
                    applyManage.setManageAddress(jsonObject.getString("Address"));
                    applyManage.setManageUid(jsonObject.getString("Uid"));
                    applyManage.setManagePid(jsonObject.getString("Pid"));
                    applyManage.setManageKid(jsonObject.getString("Kid"));
                    applyManage.setManageName(jsonObject.getString("Name"));
                    applyManage.setManageMoney(jsonObject.getString("Money"));
                    applyManage.setManageTel(jsonObject.getString("Tel"));
                    applyManage.setManageInsertTime(jsonObject.getString("InsertTime"));
                    applyManage.setManageState(jsonObject.getString("State"));
                    applyManage.setManagePname(jsonObject.getString("Pname"));
                    applyManage.setManageRealName(jsonObject.getString("RealName"));
                    applyManage.setManageTelPhone(jsonObject.getString("TelPhone"));
                    applyManage.setManageMypic(jsonObject.getString("Mypic"));
                    applyManage.setManageStateStr(jsonObject.getString("StateStr"));
                    // A record is appended only after all fifteen setters have run. A record with
                    // a missing field is therefore never half-added; it is simply dropped along
                    // with everything after it.
                    applyManageList.add(applyManage);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return applyManageList;
    }

    /**
     * 理财产品申请
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<FinancialProductEntity> parseFinancialProductAddInfo(String JsonStr) {
        // Reads the same fields as parseFinancialProductInfo, but with no optional keys. "Status",
        // "mid", "Day" and "ImgUrl" are not read at all, and "bank" is required. A response that
        // parses fully in the list method can therefore stop early here.
        ArrayList<FinancialProductEntity> productList = new ArrayList<FinancialProductEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            productList = null;
            return productList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    FinancialProductEntity product = new FinancialProductEntity();
                    product.setProductId(jsonObject.getString("Id"));
                    product.setProductNumber(jsonObject.getString("Number"));
                    product.setProductName(jsonObject.getString("Name"));
                    product.setProductType(jsonObject.getString("Type"));
                    product.setProductUnit(jsonObject.getString("Unit"));
                    product.setProductBid(jsonObject.getString("Bid"));
                    product.setProductUid(jsonObject.getString("Uid"));
                    product.setProductStartTime(jsonObject.getString("StartTime"));
                    product.setProductFinishTime(jsonObject.getString("FinishTime"));
                    product.setProductStartMoney(jsonObject.getString("StartMoney"));
                    product.setProductStartMoney2(jsonObject.getString("StartMoney2"));
                    product.setProductInCome(jsonObject.getString("InCome"));
                    product.setProductInCome2(jsonObject.getString("InCome2"));
                    product.setProductMonth(jsonObject.getString("Month"));
                    product.setProductOrder(jsonObject.getString("Orders"));
                    product.setProductSpecial(jsonObject.getString("Special"));
                    product.setProductState(jsonObject.getString("State"));
                    product.setProductSubject(jsonObject.getString("Subject"));
                    product.setProductHome(jsonObject.getString("Home"));
                    product.setProductInsertTime(jsonObject.getString("InsertTime"));
                    product.setProductUpdateTime(jsonObject.getString("UpdateTime"));
                    // Here a missing "bank" throws instead of defaulting to an empty string. That
                    // ends the loop, and only the products completed before this one are returned.
                    product.setProductBank(jsonObject.getString("bank"));
                    productList.add(product);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productList;
    }

    /**
     * 解析银行贷款产品列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<LoanProductEntity> parseLoanProductInfo(String JsonStr) {
        // Maps each result.data element to a LoanProductEntity. Thirty-one keys, "Id" through
        // "InfoSource", are required, and only "mid" and "bank" fall back to empty strings. The
        // null, state and partial-result behaviour matches the other list parsers.
        ArrayList<LoanProductEntity> productList = new ArrayList<LoanProductEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            productList = null;
            return productList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    LoanProductEntity product = new LoanProductEntity();
                    product.setProductId(jsonObject.getString("Id"));
                    product.setProductBid(jsonObject.getString("Bid"));
                    // The product number comes from the key "Pnumber", whereas the financial
                    // parsers read "Number". Changing either key name must be done per product
                    // kind.
                    product.setProductNumber(jsonObject.getString("Pnumber"));
                    product.setProductName(jsonObject.getString("Name"));
                    product.setProductNeed(jsonObject.getString("Need"));
                    product.setProductType(jsonObject.getString("Type"));
                    product.setProductMoney(jsonObject.getString("Money"));
                    product.setProductTimeMonth(jsonObject.getString("TimeMonth"));
                    product.setProductMoneyLow(jsonObject.getString("MoneyLow"));
                    product.setProductMoneyHeight(jsonObject.getString("MoneyHeight"));
                    product.setProductMonthLow(jsonObject.getString("MonthLow"));
                    product.setProductMonthHeight(jsonObject.getString("MonthHeight"));
                    product.setProductPayDesc(jsonObject.getString("PayDesc"));
                    product.setProductPayWay(jsonObject.getString("PayWay"));
                    product.setProductWarranty(jsonObject.getString("Warranty"));
                    product.setProductFastTime(jsonObject.getString("FastTime"));
                    product.setProductCompany(jsonObject.getString("Company"));
                    product.setProductContact(jsonObject.getString("Contact"));
                    product.setProductSpecial(jsonObject.getString("Special"));
                    product.setProductMoneyUse(jsonObject.getString("MoneyUse"));
                    product.setProductDescriptionp(jsonObject.getString("Descriptionp"));
                    product.setProductUid(jsonObject.getString("Uid"));
                    product.setProductInsertTime(jsonObject.getString("InsertTime"));
                    product.setProductOneFee(jsonObject.getString("OneFee"));
                    product.setProductApplySum(jsonObject.getString("ApplySum"));
                    product.setProductStatus(jsonObject.getString("Status"));
                    product.setProductOrders(jsonObject.getString("Orders"));
                    product.setProductWorkArea(jsonObject.getString("WorkArea"));
                    product.setProductConnectSum(jsonObject.getString("ConnectSum"));
                    product.setProductUpdateTime(jsonObject.getString("UpdateTime"));
                    product.setProductInfoSource(jsonObject.getString("InfoSource"));
                    // Optional keys each sit in their own try block, so an absent "mid" or "bank"
                    // becomes an empty string and the product is still added to the list.
                    try {
                        product.setProductMid(jsonObject.getString("mid"));
                    } catch (JSONException e) {
                        product.setProductMid("");
                    }
                    try {
                        product.setProductBank(jsonObject.getString("bank"));
                    } catch (JSONException e) {
                        product.setProductBank("");
                    }
                    // The product is appended only after all thirty-one required keys and both
                    // optional ones have been handled.
                    productList.add(product);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productList;
    }

    /**
     * 银行贷款产品申请
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<LoanProductEntity> parseLoanProductAddInfo(String JsonStr) {
        // Uses the same thirty-one required keys as parseLoanProductInfo, with "bank" also
        // required and "mid" not read at all. A single absent key stops the loop at that element
        // and returns only the earlier products.
        ArrayList<LoanProductEntity> productList = new ArrayList<LoanProductEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            productList = null;
            return productList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    LoanProductEntity product = new LoanProductEntity();
                    product.setProductId(jsonObject.getString("Id"));
                    product.setProductBid(jsonObject.getString("Bid"));
                    product.setProductNumber(jsonObject.getString("Pnumber"));
                    product.setProductName(jsonObject.getString("Name"));
                    product.setProductNeed(jsonObject.getString("Need"));
                    product.setProductType(jsonObject.getString("Type"));
                    product.setProductMoney(jsonObject.getString("Money"));
                    product.setProductTimeMonth(jsonObject.getString("TimeMonth"));
                    product.setProductMoneyLow(jsonObject.getString("MoneyLow"));
                    product.setProductMoneyHeight(jsonObject.getString("MoneyHeight"));
                    product.setProductMonthLow(jsonObject.getString("MonthLow"));
                    product.setProductMonthHeight(jsonObject.getString("MonthHeight"));
                    product.setProductPayDesc(jsonObject.getString("PayDesc"));
                    product.setProductPayWay(jsonObject.getString("PayWay"));
                    product.setProductWarranty(jsonObject.getString("Warranty"));
                    product.setProductFastTime(jsonObject.getString("FastTime"));
                    product.setProductCompany(jsonObject.getString("Company"));
                    product.setProductContact(jsonObject.getString("Contact"));
                    product.setProductSpecial(jsonObject.getString("Special"));
                    product.setProductMoneyUse(jsonObject.getString("MoneyUse"));
                    product.setProductDescriptionp(jsonObject.getString("Descriptionp"));
                    product.setProductUid(jsonObject.getString("Uid"));
                    product.setProductInsertTime(jsonObject.getString("InsertTime"));
                    product.setProductOneFee(jsonObject.getString("OneFee"));
                    product.setProductApplySum(jsonObject.getString("ApplySum"));
                    product.setProductStatus(jsonObject.getString("Status"));
                    product.setProductOrders(jsonObject.getString("Orders"));
                    product.setProductWorkArea(jsonObject.getString("WorkArea"));
                    product.setProductConnectSum(jsonObject.getString("ConnectSum"));
                    product.setProductUpdateTime(jsonObject.getString("UpdateTime"));
                    product.setProductInfoSource(jsonObject.getString("InfoSource"));
                    // A missing "bank" throws here instead of defaulting, ending the loop. With
                    // the list parser the same element would have been kept with an empty bank.
                    product.setProductBank(jsonObject.getString("bank"));
                    productList.add(product);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productList;
    }

    /**
     * 解析信用卡产品列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<CreditProductEntity> parseCreditProductInfo(String JsonStr) {
        // Maps credit-card entries from result.data. Thirty-four keys, "Id" through "InsertTime",
        // are required, and only "mid" and "bank" are optional. It shares the null, state and
        // partial-result rules of the other list parsers.
        ArrayList<CreditProductEntity> productList = new ArrayList<CreditProductEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            productList = null;
            return productList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CreditProductEntity product = new CreditProductEntity();
                    product.setProductId(jsonObject.getString("Id"));
                    product.setProductName(jsonObject.getString("Name"));
                    // The list parser reads "Info", which parseCreditProductAddInfo does not read.
                    // A response without "Info" therefore fails here but can succeed there.
                    product.setProductInfo(jsonObject.getString("Info"));
                    product.setProductDescription(jsonObject.getString("Description"));
                    product.setProductLinkUrl(jsonObject.getString("LinkUrl"));
                    product.setProductBid(jsonObject.getString("Bid"));
                    product.setProductUid(jsonObject.getString("Uid"));
                    product.setProductType(jsonObject.getString("Type"));
                    product.setProductCardSystem(jsonObject.getString("CardSystem"));
                    product.setProductCardLevel(jsonObject.getString("CardLevel"));
                    product.setProductCompany(jsonObject.getString("Company"));
                    product.setProductIntegralLong(jsonObject.getString("IntegralLong"));
                    product.setProductImgUrl(jsonObject.getString("ImgUrl"));
                    product.setProductPerson(jsonObject.getString("Person"));
                    product.setProductFavour(jsonObject.getString("Favour"));
                    product.setProductSpecial(jsonObject.getString("Special"));
                    product.setProductFace(jsonObject.getString("Face"));
                    product.setProductStatus(jsonObject.getString("Status"));
                    product.setProductYearCost(jsonObject.getString("YearCost"));
                    product.setProductCurrency(jsonObject.getString("Currency"));
                    product.setProductFreeYearCost(jsonObject.getString("FreeYearCost"));
                    product.setProductFreeLong(jsonObject.getString("FreeLong"));
                    product.setProductYearCost1(jsonObject.getString("YearCost1"));
                    product.setProductFreeShort(jsonObject.getString("FreeShort"));
                    product.setProductApplySum(jsonObject.getString("ApplySum"));
                    product.setProductCreditHeight(jsonObject.getString("CreditHeight"));
                    product.setProductCreditLow(jsonObject.getString("CreditLow"));
                    product.setProductTradeWay(jsonObject.getString("TradeWay"));
                    product.setProductIntegral(jsonObject.getString("Integral"));
                    product.setProductFunction(jsonObject.getString("Function"));
                    product.setProductKeyWord(jsonObject.getString("KeyWord"));
                    product.setProductArea(jsonObject.getString("Area"));
                    product.setProductOrders(jsonObject.getString("Orders"));
                    product.setProductInsertTime(jsonObject.getString("InsertTime"));
                    // Optional keys: an absent "mid" or "bank" becomes an empty string inside its
                    // own try block, so the card is still appended.
                    try {
                        product.setProductMid(jsonObject.getString("mid"));
                    } catch (JSONException e) {
                        product.setProductMid("");
                    }
                    try {
                        product.setProductBank(jsonObject.getString("bank"));
                    } catch (JSONException e) {
                        product.setProductBank("");
                    }
                    productList.add(product);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productList;
    }

    /**
     * 解析信用卡产品申请
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<CreditProductEntity> parseCreditProductAddInfo(String JsonStr) {
        // Works like parseCreditProductInfo, except that "Info" and "mid" are not read and "bank"
        // is required. Each element needs all thirty-four keys it reads, or the loop ends there
        // and only earlier cards are returned.
        ArrayList<CreditProductEntity> productList = new ArrayList<CreditProductEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            productList = null;
            return productList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CreditProductEntity product = new CreditProductEntity();
                    product.setProductId(jsonObject.getString("Id"));
                    product.setProductName(jsonObject.getString("Name"));
                    product.setProductDescription(jsonObject.getString("Description"));
                    product.setProductLinkUrl(jsonObject.getString("LinkUrl"));
                    product.setProductBid(jsonObject.getString("Bid"));
                    product.setProductUid(jsonObject.getString("Uid"));
                    product.setProductType(jsonObject.getString("Type"));
                    product.setProductCardSystem(jsonObject.getString("CardSystem"));
                    product.setProductCardLevel(jsonObject.getString("CardLevel"));
                    product.setProductCompany(jsonObject.getString("Company"));
                    product.setProductIntegralLong(jsonObject.getString("IntegralLong"));
                    product.setProductImgUrl(jsonObject.getString("ImgUrl"));
                    product.setProductPerson(jsonObject.getString("Person"));
                    product.setProductFavour(jsonObject.getString("Favour"));
                    product.setProductSpecial(jsonObject.getString("Special"));
                    product.setProductFace(jsonObject.getString("Face"));
                    product.setProductStatus(jsonObject.getString("Status"));
                    product.setProductYearCost(jsonObject.getString("YearCost"));
                    product.setProductCurrency(jsonObject.getString("Currency"));
                    product.setProductFreeYearCost(jsonObject.getString("FreeYearCost"));
                    product.setProductFreeLong(jsonObject.getString("FreeLong"));
                    product.setProductYearCost1(jsonObject.getString("YearCost1"));
                    product.setProductFreeShort(jsonObject.getString("FreeShort"));
                    product.setProductApplySum(jsonObject.getString("ApplySum"));
                    product.setProductCreditHeight(jsonObject.getString("CreditHeight"));
                    product.setProductCreditLow(jsonObject.getString("CreditLow"));
                    product.setProductTradeWay(jsonObject.getString("TradeWay"));
                    product.setProductIntegral(jsonObject.getString("Integral"));
                    product.setProductFunction(jsonObject.getString("Function"));
                    product.setProductKeyWord(jsonObject.getString("KeyWord"));
                    product.setProductArea(jsonObject.getString("Area"));
                    product.setProductOrders(jsonObject.getString("Orders"));
                    product.setProductInsertTime(jsonObject.getString("InsertTime"));
                    // "bank" is read last and is required. A card that lacks it is dropped after
                    // its other thirty-three fields were already set, along with every later card.
                    product.setProductBank(jsonObject.getString("bank"));
                    productList.add(product);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productList;
    }

    /**
     * 解析互助列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<MyAnswerEntity> parseReleaseAnswerInfo(String JsonStr) {
        // Builds answer entries from result.data. Each element carries a nested "county" object as
        // well as nineteen flat keys, and all of them are required.
        ArrayList<MyAnswerEntity> answerList = new ArrayList<MyAnswerEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            answerList = null;
            return answerList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MyAnswerEntity answer = new MyAnswerEntity();
                    // "county" must be present and hold an object: it is taken as a string, parsed
                    // again, and only its "Name" is kept. If it is missing or not an object, this
                    // element and every later one are dropped, before any flat field of the
                    // element is read.
                    String county = jsonObject.getString("county");
                    JSONObject jsonString = new JSONObject(county);
                    answer.setAnswerCountyName(jsonString.getString("Name"));
                    answer.setAnswerId(jsonObject.getString("id"));
                    answer.setAnswerTitle(jsonObject.getString("title"));
                    answer.setAnswerUid(jsonObject.getString("uid"));
                    answer.setAnswerUname(jsonObject.getString("uname"));
                    answer.setAnswerType(jsonObject.getString("type"));
                    answer.setAnswerTid(jsonObject.getString("tid"));
                    answer.setAnswerPid(jsonObject.getString("pid"));
                    answer.setAnswerCity(jsonObject.getString("city"));
                    answer.setAnswerCause(jsonObject.getString("cause"));
                    answer.setAnswerTel(jsonObject.getString("tel"));
                    answer.setAnswerEmail(jsonObject.getString("email"));
                    answer.setAnswerInsertTime(jsonObject.getString("inserttime"));
                    answer.setAnswerState(jsonObject.getString("state"));
                    // The element has a key literally named "true", and it is read with getString
                    // like every other field here.
                    answer.setAnswerTrue(jsonObject.getString("true"));
                    answer.setAnswerLove(jsonObject.getString("love"));
                    answer.setAnswerHate(jsonObject.getString("hate"));
                    answer.setAnswerResume(jsonObject.getString("resum"));
                    answer.setAnswerInfosource(jsonObject.getString("infosource"));
                    answer.setAnswerIds(jsonObject.getString("ids"));
                    // The answer is appended only after the county name and all nineteen flat keys
                    // have been read.
                    answerList.add(answer);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return answerList;
    }

    /**
     * 获取帮助无忧话题列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<QuestionTypeEntity> parseAnswerTypeInfo(String JsonStr) {
        // Reads a two-level topic list. Unlike most parsers here, "result" is the array itself,
        // with no "data" level, and each topic carries a "Son" array of child topics.
        ArrayList<QuestionTypeEntity> answerTypeList = new ArrayList<QuestionTypeEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            answerTypeList = null;
            return answerTypeList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后获取最外层的result数组

                JSONArray jsonArray = jsonObj1.getJSONArray("result");

                // Each topic must have "Id", "Name" and a "Son" array. Otherwise the loop ends and
                // only the topics completed earlier are returned.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    QuestionTypeEntity answerType = new QuestionTypeEntity();
                    answerType.setQuestionTypeId(jsonObject.getString("Id"));
                    answerType.setQuestionTypeName(jsonObject.getString("Name"));

                    // A topic is kept only if it has a "Son" array. A topic with no children must
                    // still carry one; an empty array produces an empty child list.
                    JSONArray jsonArraySon = jsonObject.getJSONArray("Son");
                    ArrayList<UtilEntity> sonList = new ArrayList<UtilEntity>();

                    // Each child needs both "Id" and "Name"; a child missing either throws into
                    // the outer catch, not into a local one.
                    for (int j = 0; j < jsonArraySon.length(); j++) {
                        UtilEntity son = new UtilEntity();
                        JSONObject sonObject = jsonArraySon.getJSONObject(j);
                        son.setId(sonObject.getString("Id"));
                        son.setName(sonObject.getString("Name"));
                        sonList.add(son);

                    }
                    // Children are attached only after the inner loop finishes. A failing child
                    // therefore discards its whole parent topic and every later topic, while
                    // topics already added stay in the list.
                    answerType.setQuestionTypeSon(sonList);
                    answerTypeList.add(answerType);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return answerTypeList;
    }

    /**
     * 解析礼品列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<PresentEntity> parsePresentInfo(String JsonStr) {
        // Builds present items from result.data. All nine keys are required, and the usual null,
        // state and partial-result rules apply.
        ArrayList<PresentEntity> presentList = new ArrayList<PresentEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            presentList = null;
            return presentList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    PresentEntity present = new PresentEntity();
                    present.setPresentId(jsonObject.getString("Id"));
                    present.setPresentName(jsonObject.getString("Name"));
                    // The description is read from "Description" and the image from "ImgUrl", and
                    // both are stored as raw strings. There is no URL processing here, unlike
                    // parseAdvertisementInfo, which passes its image key through ImageUtil.
                    present.setPresentDescirble(jsonObject.getString("Description"));
                    present.setPresentPrice(jsonObject.getString("Price"));
                    present.setPresentStartTime(jsonObject.getString("StartTime"));
                    present.setPresentFinishTime(jsonObject.getString("FinishTime"));
                    present.setPresentInsertTime(jsonObject.getString("InsertTime"));
                    present.setPresentImage(jsonObject.getString("ImgUrl"));
                    present.setPresentTotal(jsonObject.getString("Total"));
                    presentList.add(present);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return presentList;
    }

    /**
     * 解析礼品查询结果
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<PresentRecordEntity> parsePresentRecordInfo(String JsonStr) {
        // Builds present-record entries from result.data. Each has ten flat keys plus a nested
        // "gift" object that supplies the present's name.
        ArrayList<PresentRecordEntity> recordList = new ArrayList<PresentRecordEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            recordList = null;
            return recordList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    PresentRecordEntity record = new PresentRecordEntity();
                    record.setRecordId(jsonObject.getString("Id"));
                    record.setRecordUsername(jsonObject.getString("Name"));
                    record.setRecordUid(jsonObject.getString("Uid"));
                    record.setRecordGid(jsonObject.getString("Gid"));
                    record.setRecordAddress(jsonObject.getString("Address"));
                    record.setRecordTelphone(jsonObject.getString("TelPhone"));
                    record.setRecordMail(jsonObject.getString("Mail"));
                    record.setRecordMailNum(jsonObject.getString("MailNum"));
                    record.setRecordInsertTime(jsonObject.getString("InsertTime"));
                    record.setRecordState(jsonObject.getString("State"));
                    // The gift name is read last, after the ten flat fields. A missing or
                    // non-object "gift" ends the loop, so the record being built and all later
                    // ones are lost even though their flat fields were valid.
                    String gift = jsonObject.getString("gift");
                    JSONObject jsonString = new JSONObject(gift);
                    record.setRecordPresentName(jsonString.getString("Name"));
                    recordList.add(record);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return recordList;
    }

    /**
     * 解析理财师列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<FinaPlannerEntity> parsePlannerListInfo(String JsonStr) {
        // Builds planner entries from result.data. Thirty-nine keys are required, and only "Phone"
        // may be absent. The usual null, state and partial-result rules apply.
        ArrayList<FinaPlannerEntity> plannerList = new ArrayList<FinaPlannerEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            plannerList = null;
            return plannerList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    FinaPlannerEntity planner = new FinaPlannerEntity();
                    planner.setPlannerReName(jsonObject.getString("ReName"));
                    planner.setPlannerId(jsonObject.getString("Id"));
                    planner.setPlannerFina(jsonObject.getString("Fina"));
                    planner.setPlannerCard(jsonObject.getString("Card"));
                    planner.setPlannerUid(jsonObject.getString("Uid"));
                    planner.setPlannerType(jsonObject.getString("Type"));
                    planner.setPlannerCompany(jsonObject.getString("Company"));
                    planner.setPlannerArea(jsonObject.getString("Area"));
                    planner.setPlannerJob(jsonObject.getString("Job"));
                    planner.setPlannerJobTime(jsonObject.getString("JobTime"));
                    planner.setPlannerXvalue(jsonObject.getString("Xvalue"));
                    planner.setPlannerYvalue(jsonObject.getString("Yvalue"));
                    planner.setPlannerAddress(jsonObject.getString("Address"));
                    planner.setPlannerQTLevel(jsonObject.getString("QTLevel"));
                    planner.setPlannerFinaMax(jsonObject.getString("FinaMax"));
                    planner.setPlannerFinaMin(jsonObject.getString("FinaMin"));
                    planner.setPlannerCardMax(jsonObject.getString("CardMax"));
                    planner.setPlannerCardMin(jsonObject.getString("CardMin"));
                    planner.setPlannerGiveMax(jsonObject.getString("GiveMax"));
                    planner.setPlannerGiveMin(jsonObject.getString("GiveMin"));
                    planner.setPlannerSafeMax(jsonObject.getString("SafeMax"));
                    planner.setPlannerSafeMin(jsonObject.getString("SafeMin"));
                    planner.setPlannerContent(jsonObject.getString("Content"));
                    planner.setPlannerWork(jsonObject.getString("Work"));
                    planner.setPlannerTrade(jsonObject.getString("Trade"));
                    planner.setPlannerGood(jsonObject.getString("Good"));
                    planner.setPlannerMySay(jsonObject.getString("MySay"));
                    planner.setPlannerImgUrl(jsonObject.getString("ImgUrl"));
                    planner.setPlannerState(jsonObject.getString("State"));
                    planner.setPlannerVipTime(jsonObject.getString("VipTime"));
                    planner.setPlannerInsertTime(jsonObject.getString("InsertTime"));
                    planner.setPlannerDing(jsonObject.getString("Ding"));
                    planner.setPlannerS1(jsonObject.getString("S1"));
                    planner.setPlannerF1(jsonObject.getString("F1"));
                    planner.setPlannerZ1(jsonObject.getString("Z1"));
                    planner.setPlannerBank(jsonObject.getString("bank"));
                    planner.setPlannerMypic(jsonObject.getString("Mypic"));
                    planner.setPlannerUidString(jsonObject.getString("uidString"));
                    // A missing "Phone" becomes an empty string. "TelPhone" on the next line,
                    // however, is required, so an element still needs TelPhone when Phone is
                    // absent.
                    try {
                        planner.setPlannerPhone(jsonObject.getString("Phone"));
                    } catch (JSONException e) {
                        planner.setPlannerPhone("");
                    }
                    planner.setPlannerTelPhone(jsonObject.getString("TelPhone"));
                    // The planner is appended only after all required keys are read, so one absent
                    // key drops this planner and everything after it.
                    plannerList.add(planner);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return plannerList;
    }

    /**
     * 解析titleList
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<HeaderEntity> parseHeaderInfo(String JsonStr) {
        // Builds header entries from result.data. All thirteen keys, "Id" through "Orders", must
        // be present for a header to be appended.
        ArrayList<HeaderEntity> headerList = new ArrayList<HeaderEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            headerList = null;
            return headerList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HeaderEntity header = new HeaderEntity();
                    header.setHeaderId(jsonObject.getString("Id"));
                    header.setHeaderTitle(jsonObject.getString("Title"));
                    header.setHeaderTitle2(jsonObject.getString("Title2"));
                    header.setHeaderDescription(jsonObject.getString("Description"));
                    header.setHeaderImgUrl(jsonObject.getString("ImgUrl"));
                    header.setHeaderAid(jsonObject.getString("Aid"));
                    header.setHeaderType(jsonObject.getString("Type"));
                    header.setHeaderArtUrl(jsonObject.getString("ArtUrl"));
                    header.setHeaderArtUrl2(jsonObject.getString("ArtUrl2"));
                    header.setHeaderInsertTime(jsonObject.getString("InsertTime"));
                    header.setHeaderUpdateTime(jsonObject.getString("UpdateTime"));
                    header.setHeaderArea(jsonObject.getString("Area"));
                    header.setHeaderOrders(jsonObject.getString("Orders"));

                    // An element missing any of the thirteen keys ends the loop before this line,
                    // keeping only earlier headers.
                    headerList.add(header);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headerList;
    }

    /**
     * 解析广告列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<ADBean> parseAdvertisementInfo(String JsonStr) {
        // Builds advertisement entries. Here "result" is read directly as an array, with no "data"
        // level, after the usual null and state checks.
        ArrayList<ADBean> adBeanList = new ArrayList<ADBean>();
        if (JsonStr == null || JsonStr.equals("")) {
            adBeanList = null;
            return adBeanList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj = new JSONObject(JsonStr);
            state = jsonObj.getString("state");
            if ("success".equals(state)) {
                // 成功后获取最外层的result数组
                JSONArray jsonArray = jsonObj.getJSONArray("result");
                // Each element must supply all five keys read below. Width and height are numeric,
                // while the link, URL and size are text.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ADBean adBean = new ADBean();
                    // The id is the element's position as a string, not a value from the response:
                    // the first ad gets "0", the second "1", and so on. Ids are therefore unique
                    // only within one call, and they shift if the server reorders the array.
                    adBean.setId(i + "");
                    adBean.setImglink(jsonObject.getString("Imglink"));
                    // The raw "Imgurl" is passed through ImageUtil.getImageUrl before being
                    // stored, so the entity holds that method's result rather than the server's
                    // text.
                    adBean.setImgUrl(ImageUtil.getImageUrl(jsonObject
                            .getString("Imgurl")));
                    // Width and height use getInt, which accepts a number or a numeric string such
                    // as "640". Anything else throws, ending the loop at this ad.
                    adBean.setImgWidth(jsonObject.getInt("Imgurl_width"));
                    adBean.setImgHeight(jsonObject.getInt("Imgurl_height"));
                    adBean.setImgSize(jsonObject.getString("Imgurl_size"));

                    adBeanList.add(adBean);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return adBeanList;
    }

    /**
     * 解析产品填写用到的一些数据
     *
     * @param JsonStr
     * @return
     */
    public static ProductInfoEntity parseProductInfo(String JsonStr) {
        // Builds one ProductInfoEntity holding the choice lists used by product forms, filled from
        // "result". It returns null only for null or empty input. On a non-success state it
        // returns an entity with none of these lists set.
        ProductInfoEntity productInfo = new ProductInfoEntity();
        if (JsonStr == null || JsonStr.equals("")) {
            productInfo = null;
            return productInfo;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后获取最外层的result
                String info = jsonObj1.getString("result");

                // The groups below are filled strictly in order, and each is read from an object
                // keyed by numbers written as strings. If any group or key is missing, the
                // exception ends parsing, and the entity keeps only the lists set before that
                // point.
                JSONObject jsonObj = new JSONObject(info);
                String trade = jsonObj.getString("Trade");
                JSONObject jsonObjTrade = new JSONObject(trade);
                ArrayList<UtilEntity> tradeList = new ArrayList<UtilEntity>();
                // Reads Trade entries under keys "1" through "10". Each becomes a UtilEntity whose
                // id is the key and whose name is the value, so key "3" with value "x" gives id
                // "3" and name "x". Keys outside this range, apart from "100" below, are ignored.
                for (int i = 1; i <= 10; i++) {
                    UtilEntity utilTrade = new UtilEntity();
                    utilTrade.setId(i + "");
                    utilTrade.setName(jsonObjTrade.getString(i + ""));
                    tradeList.add(utilTrade);
                }
                // An extra entry under key "100" is appended after the ten numbered ones. That
                // makes eleven trade items, with "100" last.
                UtilEntity utilTrade = new UtilEntity();
                utilTrade.setId("100");
                utilTrade.setName(jsonObjTrade.getString("100"));
                tradeList.add(utilTrade);
                productInfo.setProductTrade(tradeList);

                String type = jsonObj.getString("Type");
                JSONObject jsonObjType = new JSONObject(type);
                ArrayList<UtilEntity> typeList = new ArrayList<UtilEntity>();
                // Type keys run from "51" to "57" rather than from "1". The seven entries keep
                // those numbers as their ids.
                for (int i = 51; i <= 57; i++) {
                    UtilEntity utilType = new UtilEntity();
                    utilType.setId(i + "");
                    utilType.setName(jsonObjType.getString(i + ""));
                    typeList.add(utilType);
                }
                productInfo.setProductType(typeList);

                // HeightDiya is an array, not a keyed object, so its entries are read by position
                // rather than by key.
                JSONArray jsonArray = jsonObj.getJSONArray("HeightDiya");
                ArrayList<UtilEntity> heightDiyaList = new ArrayList<UtilEntity>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    UtilEntity utilHeightDiya = new UtilEntity();
                    utilHeightDiya.setId(i + "");
                    // Each value must be numeric and is stored as its decimal text, with the array
                    // index as id: [3, 5] gives ("0","3") and ("1","5").
                    utilHeightDiya.setName(jsonArray.getInt(i) + "");
                    heightDiyaList.add(utilHeightDiya);
                }
                productInfo.setProductHeightDiya(heightDiyaList);

                String payWay = jsonObj.getString("PayWay");
                JSONObject jsonObjPayWay = new JSONObject(payWay);
                ArrayList<UtilEntity> payWayList = new ArrayList<UtilEntity>();
                // From here each group is a keyed object read over a fixed range starting at "1".
                // PayWay, Warranty, Gongji, WorkYear, HouseYear and CarUse take 3 keys;
                // Profession, HaveCar, Credit and WorkNumber take 4; JingYing takes 5; Special 9;
                // PersonPrice 10; NameHouse 11; DuiGong, ZongYing and XianJinYue 12. Every other
                // group takes 2.
                for (int i = 1; i <= 3; i++) {
                    UtilEntity utilPayWay = new UtilEntity();
                    utilPayWay.setId(i + "");
                    utilPayWay.setName(jsonObjPayWay.getString(i + ""));
                    payWayList.add(utilPayWay);
                }
                productInfo.setProductPayWay(payWayList);

                String warranty = jsonObj.getString("Warranty");
                JSONObject jsonObjWarranty = new JSONObject(warranty);
                ArrayList<UtilEntity> warrantyList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 3; i++) {
                    UtilEntity utilWarranty = new UtilEntity();
                    utilWarranty.setId(i + "");
                    utilWarranty.setName(jsonObjWarranty.getString(i + ""));
                    warrantyList.add(utilWarranty);
                }
                productInfo.setProductWarranty(warrantyList);

                String special = jsonObj.getString("Special");
                JSONObject jsonObjSpecial = new JSONObject(special);
                ArrayList<UtilEntity> specialList = new ArrayList<UtilEntity>();
                // Special needs keys "1" to "9". A response with only eight would throw on "9",
                // leaving Special and every later group unset.
                for (int i = 1; i <= 9; i++) {
                    UtilEntity utilSpecial = new UtilEntity();
                    utilSpecial.setId(i + "");
                    utilSpecial.setName(jsonObjSpecial.getString(i + ""));
                    specialList.add(utilSpecial);
                }
                productInfo.setProductSpecial(specialList);

                String profession = jsonObj.getString("Profession");
                JSONObject jsonObjProfession = new JSONObject(profession);
                ArrayList<UtilEntity> professionList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 4; i++) {
                    UtilEntity utilProfession = new UtilEntity();
                    utilProfession.setId(i + "");
                    utilProfession.setName(jsonObjProfession.getString(i + ""));
                    professionList.add(utilProfession);
                }
                productInfo.setProductProfession(professionList);

                String nameHouse = jsonObj.getString("NameHouse");
                JSONObject jsonObjNameHouse = new JSONObject(nameHouse);
                ArrayList<UtilEntity> nameHouseList = new ArrayList<UtilEntity>();
                // NameHouse needs eleven keys, "1" to "11". Widening any range here requires the
                // server to send every key in the new range, or parsing stops at this group.
                for (int i = 1; i <= 11; i++) {
                    UtilEntity utilNameHouse = new UtilEntity();
                    utilNameHouse.setId(i + "");
                    utilNameHouse.setName(jsonObjNameHouse.getString(i + ""));
                    nameHouseList.add(utilNameHouse);
                }
                productInfo.setProductNameHouse(nameHouseList);

                String haveCar = jsonObj.getString("HaveCar");
                JSONObject jsonObjHaveCar = new JSONObject(haveCar);
                ArrayList<UtilEntity> haveCarList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 4; i++) {
                    UtilEntity utilHaveCar = new UtilEntity();
                    utilHaveCar.setId(i + "");
                    utilHaveCar.setName(jsonObjHaveCar.getString(i + ""));
                    haveCarList.add(utilHaveCar);
                }
                productInfo.setProductHaveCar(haveCarList);

                String credit = jsonObj.getString("Credit");
                JSONObject jsonObjCredit = new JSONObject(credit);
                ArrayList<UtilEntity> haveCreditList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 4; i++) {
                    UtilEntity utilCredit = new UtilEntity();
                    utilCredit.setId(i + "");
                    utilCredit.setName(jsonObjCredit.getString(i + ""));
                    haveCreditList.add(utilCredit);
                }
                productInfo.setProductCredit(haveCreditList);

                String gongji = jsonObj.getString("Gongji");
                JSONObject jsonObjGongji = new JSONObject(gongji);
                ArrayList<UtilEntity> gongjiList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 3; i++) {
                    UtilEntity utilGongji = new UtilEntity();
                    utilGongji.setId(i + "");
                    utilGongji.setName(jsonObjGongji.getString(i + ""));
                    gongjiList.add(utilGongji);
                }
                productInfo.setProductGongji(gongjiList);

                String gongji1 = jsonObj.getString("Gongji1");
                JSONObject jsonObjGongji1 = new JSONObject(gongji1);
                ArrayList<UtilEntity> gongji1List = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 2; i++) {
                    UtilEntity utilGongji1 = new UtilEntity();
                    utilGongji1.setId(i + "");
                    utilGongji1.setName(jsonObjGongji1.getString(i + ""));
                    gongji1List.add(utilGongji1);
                }
                productInfo.setProductGongji1(gongji1List);

                String workNumber = jsonObj.getString("WorkNumber");
                JSONObject jsonObjWorkNumber = new JSONObject(workNumber);
                ArrayList<UtilEntity> workNumberList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 4; i++) {
                    UtilEntity utilWorkNumber = new UtilEntity();
                    utilWorkNumber.setId(i + "");
                    utilWorkNumber.setName(jsonObjWorkNumber.getString(i + ""));
                    workNumberList.add(utilWorkNumber);
                }
                productInfo.setProductWorkNumber(workNumberList);

                String applyOther = jsonObj.getString("ApplyOther");
                JSONObject jsonObjApplyOther = new JSONObject(applyOther);
                ArrayList<UtilEntity> applyOtherList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 2; i++) {
                    UtilEntity utilApplyOther = new UtilEntity();
                    utilApplyOther.setId(i + "");
                    utilApplyOther.setName(jsonObjApplyOther.getString(i + ""));
                    applyOtherList.add(utilApplyOther);
                }
                productInfo.setProductApplyOther(applyOtherList);

                String personPrice = jsonObj.getString("PersonPrice");
                JSONObject jsonObjPersonPrice = new JSONObject(personPrice);
                ArrayList<UtilEntity> personPriceList = new ArrayList<UtilEntity>();
                // PersonPrice reads ten keys. Like the other groups, each entry's id is the key
                // text and its name is the value.
                for (int i = 1; i <= 10; i++) {
                    UtilEntity utilPersonPrice = new UtilEntity();
                    utilPersonPrice.setId(i + "");
                    utilPersonPrice.setName(jsonObjPersonPrice.getString(i + ""));
                    personPriceList.add(utilPersonPrice);
                }
                productInfo.setProductPersonPrice(personPriceList);

                String workYear = jsonObj.getString("WorkYear");
                JSONObject jsonObjWorkYear = new JSONObject(workYear);
                ArrayList<UtilEntity> workYearList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 3; i++) {
                    UtilEntity utilWorkYear = new UtilEntity();
                    utilWorkYear.setId(i + "");
                    utilWorkYear.setName(jsonObjWorkYear.getString(i + ""));
                    workYearList.add(utilWorkYear);
                }
                productInfo.setProductWorkYear(workYearList);

                String houseYear = jsonObj.getString("HouseYear");
                JSONObject jsonObjHouseYear = new JSONObject(houseYear);
                ArrayList<UtilEntity> houseYearList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 3; i++) {
                    UtilEntity utilHouseYear = new UtilEntity();
                    utilHouseYear.setId(i + "");
                    utilHouseYear.setName(jsonObjHouseYear.getString(i + ""));
                    houseYearList.add(utilHouseYear);
                }
                productInfo.setProductHouseYear(houseYearList);

                String Native = jsonObj.getString("Native");
                JSONObject jsonObjNative = new JSONObject(Native);
                ArrayList<UtilEntity> nativeList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 2; i++) {
                    UtilEntity utilNative = new UtilEntity();
                    utilNative.setId(i + "");
                    utilNative.setName(jsonObjNative.getString(i + ""));
                    nativeList.add(utilNative);
                }
                productInfo.setProductNative(nativeList);

                String buyHouse = jsonObj.getString("BuyHouse");
                JSONObject jsonObjBuyHouse = new JSONObject(buyHouse);
                ArrayList<UtilEntity> buyHouseList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 2; i++) {
                    UtilEntity utilBuyHouse = new UtilEntity();
                    utilBuyHouse.setId(i + "");
                    utilBuyHouse.setName(jsonObjBuyHouse.getString(i + ""));
                    buyHouseList.add(utilBuyHouse);
                }
                productInfo.setProductBuyHouse(buyHouseList);

                String houseType = jsonObj.getString("HouseType");
                JSONObject jsonObjHouseType = new JSONObject(houseType);
                ArrayList<UtilEntity> houseTypeList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 2; i++) {
                    UtilEntity utilHouseType = new UtilEntity();
                    utilHouseType.setId(i + "");
                    utilHouseType.setName(jsonObjHouseType.getString(i + ""));
                    houseTypeList.add(utilHouseType);
                }
                productInfo.setProductHouseType(houseTypeList);

                String carNumber = jsonObj.getString("CarNumber");
                JSONObject jsonObjCarNumber = new JSONObject(carNumber);
                ArrayList<UtilEntity> carNumberList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 2; i++) {
                    UtilEntity utilCarNumber = new UtilEntity();
                    utilCarNumber.setId(i + "");
                    utilCarNumber.setName(jsonObjCarNumber.getString(i + ""));
                    carNumberList.add(utilCarNumber);
                }
                productInfo.setProductCarNumber(carNumberList);

                String carUse = jsonObj.getString("CarUse");
                JSONObject jsonObjCarUse = new JSONObject(carUse);
                ArrayList<UtilEntity> carUseList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 3; i++) {
                    UtilEntity utilCarUse = new UtilEntity();
                    utilCarUse.setId(i + "");
                    utilCarUse.setName(jsonObjCarUse.getString(i + ""));
                    carUseList.add(utilCarUse);
                }
                productInfo.setProductCarUse(carUseList);

                String buyCar = jsonObj.getString("BuyCar");
                JSONObject jsonObjBuyCar = new JSONObject(buyCar);
                ArrayList<UtilEntity> buyCarList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 2; i++) {
                    UtilEntity utilBuyCar = new UtilEntity();
                    utilBuyCar.setId(i + "");
                    utilBuyCar.setName(jsonObjBuyCar.getString(i + ""));
                    buyCarList.add(utilBuyCar);
                }
                productInfo.setProductBuyCar(buyCarList);

                String duiGong = jsonObj.getString("DuiGong");
                JSONObject jsonObjDuiGong = new JSONObject(duiGong);
                ArrayList<UtilEntity> duiGongList = new ArrayList<UtilEntity>();
                // DuiGong, ZongYing and XianJinYue each read twelve keys. They come late in the
                // sequence, so a gap in any earlier group leaves these three unset as well.
                for (int i = 1; i <= 12; i++) {
                    UtilEntity utilDuiGong = new UtilEntity();
                    utilDuiGong.setId(i + "");
                    utilDuiGong.setName(jsonObjDuiGong.getString(i + ""));
                    duiGongList.add(utilDuiGong);
                }
                productInfo.setProductDuiGong(duiGongList);

                String zongYing = jsonObj.getString("ZongYing");
                JSONObject jsonObjZongYing = new JSONObject(zongYing);
                ArrayList<UtilEntity> zongYingList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 12; i++) {
                    UtilEntity utilZongYing = new UtilEntity();
                    utilZongYing.setId(i + "");
                    utilZongYing.setName(jsonObjZongYing.getString(i + ""));
                    zongYingList.add(utilZongYing);
                }
                productInfo.setProductZongYing(zongYingList);

                String jingYing = jsonObj.getString("JingYing");
                JSONObject jsonObjJingYing = new JSONObject(jingYing);
                ArrayList<UtilEntity> jingYingList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 5; i++) {
                    UtilEntity utilJingYing = new UtilEntity();
                    utilJingYing.setId(i + "");
                    utilJingYing.setName(jsonObjJingYing.getString(i + ""));
                    jingYingList.add(utilJingYing);
                }
                productInfo.setProductJingYing(jingYingList);

                String xianJinYue = jsonObj.getString("XianJinYue");
                JSONObject jsonObjXianJinYue = new JSONObject(xianJinYue);
                ArrayList<UtilEntity> xianJinYueList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 12; i++) {
                    UtilEntity utilXianJinYue = new UtilEntity();
                    utilXianJinYue.setId(i + "");
                    utilXianJinYue.setName(jsonObjXianJinYue.getString(i + ""));
                    xianJinYueList.add(utilXianJinYue);
                }
                productInfo.setProductXianJinYue(xianJinYueList);

                String jingYingAdd = jsonObj.getString("JingYingAdd");
                JSONObject jsonObjJingYingAdd = new JSONObject(jingYingAdd);
                ArrayList<UtilEntity> jingYingAddList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 2; i++) {
                    UtilEntity utilJingYingAdd = new UtilEntity();
                    utilJingYingAdd.setId(i + "");
                    utilJingYingAdd.setName(jsonObjJingYingAdd.getString(i + ""));
                    jingYingAddList.add(utilJingYingAdd);
                }
                productInfo.setProductJingYingAdd(jingYingAddList);

                String hourseBook = jsonObj.getString("HourseBook");
                JSONObject jsonObjHourseBook = new JSONObject(hourseBook);
                ArrayList<UtilEntity> hourseBookList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 2; i++) {
                    UtilEntity utilHourseBook = new UtilEntity();
                    utilHourseBook.setId(i + "");
                    utilHourseBook.setName(jsonObjHourseBook.getString(i + ""));
                    hourseBookList.add(utilHourseBook);
                }
                productInfo.setProductHourseBook(hourseBookList);

                ArrayList<UtilEntity> bankList = new ArrayList<UtilEntity>();
                // The bank list is read last. Unlike the numbered groups, it comes from an array
                // of objects carrying their own "Id" and "Name", so its ids are whatever the
                // server sends. The jsonArray variable from HeightDiya is reused for it.
                jsonArray = jsonObj.getJSONArray("bank");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    UtilEntity utilBank = new UtilEntity();
                    utilBank.setId(jsonObject.getString("Id"));
                    utilBank.setName(jsonObject.getString("Name"));

                    bankList.add(utilBank);

                }
                // Banks are set only when every earlier group and every bank element parsed; any
                // earlier failure leaves this list unset.
                productInfo.setProductBank(bankList);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same entity is returned on success, on a non-success state and after an error.
        // Callers cannot tell from the result alone which lists were filled.
        return productInfo;
    }

    /**
     * 新增评论
     *
     * @param JsonStr
     * @return
     */
    public static AddCommentDataEntity parseAddCommentInfo(String JsonStr) {
        // Builds the comment form's choice data: a trade list, a two-level level tree and a
        // category list, filled in that order from "result". It shares the null, state and error
        // rules of parseProductInfo.
        AddCommentDataEntity addInfo = new AddCommentDataEntity();
        if (JsonStr == null || JsonStr.equals("")) {
            addInfo = null;
            return addInfo;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后获取最外层的result
                String info = jsonObj1.getString("result");

                JSONObject jsonObj = new JSONObject(info);
                // Trade is read exactly as in parseProductInfo: keys "1" to "10" and then "100",
                // giving eleven entries.
                String trade = jsonObj.getString("Trade");
                JSONObject jsonObjTrade = new JSONObject(trade);
                ArrayList<UtilEntity> tradeList = new ArrayList<UtilEntity>();
                for (int i = 1; i <= 10; i++) {
                    UtilEntity utilTrade = new UtilEntity();
                    utilTrade.setId(i + "");
                    utilTrade.setName(jsonObjTrade.getString(i + ""));
                    tradeList.add(utilTrade);
                }
                UtilEntity utilTrade = new UtilEntity();
                utilTrade.setId("100");
                utilTrade.setName(jsonObjTrade.getString("100"));
                tradeList.add(utilTrade);
                // Prints the trade list size to standard output; with a complete Trade object this
                // prints 11.
                System.out.println("------tradeList----" + tradeList.size());
                addInfo.setCommentTrade(tradeList);

                // Level is an array of objects, each with "Id", "Name" and a lowercase "son"
                // array; parseAnswerTypeInfo uses "Son" with a capital letter instead.
                JSONArray jsonArray = jsonObj.getJSONArray("Level");
                ArrayList<UtilEntity> levelList = new ArrayList<UtilEntity>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    UtilEntity utilLevel = new UtilEntity();
                    utilLevel.setId(jsonObject.getString("Id"));
                    utilLevel.setName(jsonObject.getString("Name"));

                    // A level without a "son" array throws and ends parsing. The trade list stays
                    // set, while neither the level list nor the categories are set.
                    JSONArray jsonArraySon = jsonObject.getJSONArray("son");
                    ArrayList<UtilEntity> sonList = new ArrayList<UtilEntity>();
                    for (int j = 0; j < jsonArraySon.length(); j++) {
                        JSONObject jsonSon = jsonArraySon.getJSONObject(j);
                        UtilEntity utilSon = new UtilEntity();
                        utilSon.setId(jsonSon.getString("Id"));
                        utilSon.setName(jsonSon.getString("Name"));
                        sonList.add(utilSon);
                    }
                    // Each level carries its own child list through setSon. The level is added to
                    // levelList only after all its children are read.
                    utilLevel.setSon(sonList);

                    levelList.add(utilLevel);

                }
                // Prints the number of top-level levels, not the total count of children, to
                // standard output.
                System.out.println("------levelList----" + levelList.size());
                addInfo.setCommentLevel(levelList);

                String category = jsonObj.getString("Category");
                JSONObject jsonObjCategory = new JSONObject(category);
                ArrayList<UtilEntity> categoryList = new ArrayList<UtilEntity>();
                // Category takes keys "1" to "4" and is set last, so any earlier failure leaves it
                // unset.
                for (int i = 1; i <= 4; i++) {
                    UtilEntity utilCategory = new UtilEntity();
                    utilCategory.setId(i + "");
                    utilCategory.setName(jsonObjCategory.getString(i + ""));
                    categoryList.add(utilCategory);
                }
                addInfo.setCommentCategory(categoryList);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in parseProductInfo, the entity is returned on success and on failure alike; only
        // null or empty input yields null.
        return addInfo;
    }

    /**
     * 银行的业务
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<UtilEntity> parseTradeInfo(String JsonStr) {
        // Reads a flat list of id/name pairs straight from the "result" array, with no "data"
        // level.
        ArrayList<UtilEntity> tradeList = new ArrayList<UtilEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            tradeList = null;
            return tradeList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后获取最外层的result数组

                JSONArray jsonArray = jsonObj1.getJSONArray("result");
                // Each element needs "Id" and "Name", and other keys in the element are ignored. A
                // missing key keeps the pairs read before it.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    UtilEntity trade = new UtilEntity();
                    trade.setId(jsonObject.getString("Id"));
                    trade.setName(jsonObject.getString("Name"));

                    tradeList.add(trade);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tradeList;
    }

    /**
     * 理财师
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<UtilEntity> parsePlannerInfo(String JsonStr) {
        // Reads id/name pairs plus "bank" and "Content" from result.data into plain UtilEntity
        // objects, not into the FinaPlannerEntity that parsePlannerListInfo builds.
        ArrayList<UtilEntity> tradeList = new ArrayList<UtilEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            tradeList = null;
            return tradeList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");
                JSONObject jsonObj2 = new JSONObject(info);
                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    UtilEntity trade = new UtilEntity();
                    trade.setId(jsonObject.getString("Id"));
                    trade.setName(jsonObject.getString("Name"));

                    // All four keys are required. A missing "bank" or "Content" drops this element
                    // and all that follow.
                    trade.setBank(jsonObject.getString("bank"));
                    trade.setContent(jsonObject.getString("Content"));
                    tradeList.add(trade);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tradeList;
    }

    /**
     * 话题回复列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<QuestionReplyEntity> parseQuestionReplyInfo(String JsonStr) {
        // Builds reply entries from result.data. Twenty-eight keys are required, and one missing
        // key ends the loop at that reply.
        ArrayList<QuestionReplyEntity> relpyList = new ArrayList<QuestionReplyEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            relpyList = null;
            return relpyList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    QuestionReplyEntity reply = new QuestionReplyEntity();
                    reply.setReplyName(jsonObject.getString("Name"));
                    reply.setReplyServiceAdd(jsonObject.getString("ServiceAdd"));
                    reply.setReplyMypic(jsonObject.getString("Mypic"));
                    // Two similar keys are read: "pype" here and "ptype" at the end of the
                    // element. Both must exist, and each goes to its own setter.
                    reply.setReplyPype(jsonObject.getString("pype"));

                    reply.setReplyUtype(jsonObject.getString("utype"));
                    reply.setReplyBName(jsonObject.getString("bname"));
                    reply.setReplyReName(jsonObject.getString("ReName"));
                    reply.setReplyId(jsonObject.getString("id"));
                    reply.setReplyTitle(jsonObject.getString("title"));
                    reply.setReplyUid(jsonObject.getString("uid"));
                    reply.setReplyUname(jsonObject.getString("uname"));
                    reply.setReplyType(jsonObject.getString("type"));
                    reply.setReplyTid(jsonObject.getString("tid"));
                    reply.setReplyPid(jsonObject.getString("pid"));
                    reply.setReplyCity(jsonObject.getString("city"));
                    reply.setReplyCause(jsonObject.getString("cause"));
                    reply.setReplyTel(jsonObject.getString("tel"));
                    reply.setReplyEmail(jsonObject.getString("email"));
                    reply.setReplyContent(jsonObject.getString("content"));
                    reply.setReplyInsertTime(jsonObject.getString("inserttime"));
                    reply.setReplyState(jsonObject.getString("state"));
                    reply.setReplyTrue(jsonObject.getString("true"));
                    reply.setReplyLove(jsonObject.getString("love"));
                    reply.setReplyHate(jsonObject.getString("hate"));
                    reply.setReplyResum(jsonObject.getString("resum"));
                    reply.setReplyInfoSource(jsonObject.getString("infosource"));
                    reply.setReplyIds(jsonObject.getString("ids"));
                    reply.setReplyPtype(jsonObject.getString("ptype"));
                    // A reply is appended only after all twenty-eight keys are read.
                    relpyList.add(reply);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return relpyList;
    }

    /**
     * 银行贷款产品详情
     *
     * @param JsonStr
     * @return
     */
    public static LoanProductDetailEntity parseLoanProductDetailInfo(String JsonStr) {
        // Parses a single loan product from "result" as one object rather than a list. It then
        // fills the nested user, the nested other and the special-name list, in that order.
        LoanProductDetailEntity productDetail = new LoanProductDetailEntity();
        if (JsonStr == null || JsonStr.equals("")) {
            productDetail = null;
            return productDetail;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj = new JSONObject(JsonStr);
            state = jsonObj.getString("state");
            if ("success".equals(state)) {
                // 成功后获取最外层的result
                String result = jsonObj.getString("result");
                // "result" is taken as a string and parsed again; it must hold an object, or
                // parsing stops with every field unset.
                JSONObject jsonObject = new JSONObject(result);
                productDetail.setProductDetailId(jsonObject.getString("Id"));
                productDetail.setProductDetailBid(jsonObject.getString("Bid"));
                productDetail.setProductDetailPNumber(jsonObject.getString("Pnumber"));
                productDetail.setProductDetailName(jsonObject.getString("Name"));
                productDetail.setProductDetailNeed(jsonObject.getString("Need"));
                productDetail.setProductDetailType(jsonObject.getString("Type"));

                productDetail.setProductDetailMoney(jsonObject.getString("Money"));
                productDetail.setProductDetailTimeMonth(jsonObject.getString("TimeMonth"));
                productDetail.setProductDetailMoneyLow(jsonObject.getString("MoneyLow"));
                productDetail.setProductDetailMoneyHeight(jsonObject.getString("MoneyHeight"));
                productDetail.setProductDetailMonthLow(jsonObject.getString("MonthLow"));
                productDetail.setProductDetailMonthHeight(jsonObject.getString("MonthHeight"));
                productDetail.setProductDetailPayDesc(jsonObject.getString("PayDesc"));
                productDetail.setProductDetailPayWay(jsonObject.getString("PayWay"));
                productDetail.setProductDetailWarranty(jsonObject.getString("Warranty"));
                productDetail.setProductDetailFastTime(jsonObject.getString("FastTime"));
                productDetail.setProductDetailCompany(jsonObject.getString("Company"));
                productDetail.setProductDetailContact(jsonObject.getString("Contact"));
                productDetail.setProductDetailSpecial(jsonObject.getString("Special"));
                productDetail.setProductDetailMoneyUse(jsonObject.getString("MoneyUse"));
                productDetail.setProductDetailDescriptionp(jsonObject.getString("Descriptionp"));
                productDetail.setProductDetailUid(jsonObject.getString("Uid"));
                productDetail.setProductDetailInsertTime(jsonObject.getString("InsertTime"));
                productDetail.setProductDetailOneFee(jsonObject.getString("OneFee"));
                productDetail.setProductDetailApplySum(jsonObject.getString("ApplySum"));
                productDetail.setProductDetailStatus(jsonObject.getString("Status"));
                productDetail.setProductDetailOrders(jsonObject.getString("Orders"));
                productDetail.setProductDetailWorkArea(jsonObject.getString("WorkArea"));
                productDetail.setProductDetailConnectSum(jsonObject.getString("ConnectSum"));
                productDetail.setProductDetailUpdateTime(jsonObject.getString("UpdateTime"));
                productDetail.setProductDetailInfoSource(jsonObject.getString("InfoSource"));
                // The keys ending in "_s" are read alongside their plain counterparts, and all of
                // them are required.
                productDetail.setProductDetailMonthLow_s(jsonObject.getString("MonthLow_s"));
                productDetail.setProductDetailMonthHeight_s(jsonObject.getString("MonthHeight_s"));
                productDetail.setProductDetailType_s(jsonObject.getString("Type_s"));
                productDetail.setProductDetailPayWay_s(jsonObject.getString("PayWay_s"));
                productDetail.setProductDetailWarranty_s(jsonObject.getString("Warranty_s"));

                // User data comes from a nested "user" object. It is attached before "other" is
                // read, so a missing "other" leaves the user set but no other object.
                LoanProductDetailUser user = new LoanProductDetailUser();
                String userString = jsonObject.getString("user");
                JSONObject jsonUser = new JSONObject(userString);
                user.setUserTelPhone(jsonUser.getString("TelPhone"));
                user.setUserIncomeWay(jsonUser.getString("IncomeWay"));
                user.setUserIncome(jsonUser.getString("Income"));
                user.setUserServiceAdd(jsonUser.getString("ServiceAdd"));
                productDetail.setProductDetailUser(user);

                // Sixteen keys of the nested "other" object are required, and the object is
                // attached to the detail only after all of them are read.
                LoanProductDetailOther other = new LoanProductDetailOther();
                String otherString = jsonObject.getString("other");
                JSONObject jsonOther = new JSONObject(otherString);
                other.setOtherId(jsonOther.getString("Id"));
                other.setOtherCompany(jsonOther.getString("Company"));
                other.setOtherProvide(jsonOther.getString("Provide"));
                other.setOtherProduce(jsonOther.getString("Produce"));
                other.setOtherPayHeight(jsonOther.getString("PayHeight"));
                other.setOtherLongYear(jsonOther.getString("LongYear"));
                other.setOtherApply(jsonOther.getString("Apply"));
                other.setOtherDocument(jsonOther.getString("Document"));
                other.setOtherCalc(jsonOther.getString("Calc"));
                other.setOtherFeeDesc(jsonOther.getString("FeeDesc"));
                other.setOtherBeforePay(jsonOther.getString("BeforePay"));
                other.setOtherSuccess(jsonOther.getString("Success"));
                other.setOtherOtherDesc(jsonOther.getString("OtherDesc"));
                other.setOtherSpecial(jsonOther.getString("Special"));
                other.setOtherDescription(jsonOther.getString("Description"));
                other.setOtherType(jsonOther.getString("Type"));
                productDetail.setProductDetailOther(other);


                List<UtilEntity> utilSpecial = new ArrayList<UtilEntity>();
                // Splits the detail's Special value, read back through its getter, on commas:
                // "1,3" gives the ids "1" and "3".
                String[] special = productDetail.getProductDetailSpecial().split(",");
                // The lowercase "special" key is a separate object mapping each id to a display
                // name.
                String specialString = jsonObject.getString("special");
                JSONObject jsonSpecial = new JSONObject(specialString);
                // Each id becomes a UtilEntity whose name is looked up in that map. With "1,3" and
                // {"1":"a","3":"b"}, the list is ("1","a") and ("3","b"). An id missing from the
                // map throws, and then neither special list is set.
                for (String i : special) {
                    UtilEntity util = new UtilEntity();
                    util.setId(i);
                    util.setName(jsonSpecial.getString(i));
                    utilSpecial.add(util);
                }

                // The same list instance is passed to both setters below.
                productDetail.setProductDetailSpecialName(utilSpecial);

                productDetail.setProductDetailSpecial_A(utilSpecial);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productDetail;
    }

    /**
     * 理财产品详情
     *
     * @param JsonStr
     * @return
     */
    public static FinancialProductDetailEntity parseFinaProductDetailInfo(String JsonStr) {
        // type stays 0 unless "Type" holds text. A value of 0 falls to the default branch, which
        // reads no type-specific fields.
        int type = 0;
        FinancialProductDetailEntity productDetail = new FinancialProductDetailEntity();
        if (JsonStr == null || JsonStr.equals("")) {
            productDetail = null;
            return productDetail;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj = new JSONObject(JsonStr);
            state = jsonObj.getString("state");
            if ("success".equals(state)) {
                // 成功后获取最外层的result
                String result = jsonObj.getString("result");
                JSONObject jsonObject = new JSONObject(result);
                productDetail.setProductDetailId(jsonObject.getString("Id"));
                productDetail.setProductDetailNumber(jsonObject.getString("Number"));
                productDetail.setProductDetailName(jsonObject.getString("Name"));
                productDetail.setProductDetailType(jsonObject.getString("Type"));
                productDetail.setProductDetailUnit(jsonObject.getString("Unit"));
                productDetail.setProductDetailBid(jsonObject.getString("Bid"));
                productDetail.setProductDetailUid(jsonObject.getString("Uid"));
                productDetail.setProductDetailStartTime(jsonObject.getString("StartTime"));
                productDetail.setProductDetailFinishTime(jsonObject.getString("FinishTime"));
                productDetail.setProductDetailStartMoney(jsonObject.getString("StartMoney"));
                productDetail.setProductDetailStartMoney2(jsonObject.getString("StartMoney2"));
                productDetail.setProductDetailInCome(jsonObject.getString("InCome"));
                productDetail.setProductDetailInCome2(jsonObject.getString("InCome2"));
                productDetail.setProductDetailMonth(jsonObject.getString("Month"));
                productDetail.setProductDetailOrders(jsonObject.getString("Orders"));
                productDetail.setProductDetailSpecial(jsonObject.getString("Special"));
                productDetail.setProductDetailState(jsonObject.getString("State"));
                productDetail.setProductDetailSubject(jsonObject.getString("Subject"));
                productDetail.setProductDetailHome(jsonObject.getString("Home"));
                productDetail.setProductDetailInsertTime(jsonObject.getString("InsertTime"));
                productDetail.setProductDetailUpdateTime(jsonObject.getString("UpdateTime"));
                // "bank" is the only optional key here. optString gives an empty string when the
                // key is absent instead of throwing.
                productDetail.setProductDetailBankName(jsonObject.optString("bank"));

                FinancialProductDetailOther other = new FinancialProductDetailOther();
                // The nested "other" object is parsed before the type is decided. A missing
                // "other" therefore ends parsing even for products whose type needs no extra
                // fields.
                String otherString = jsonObject.getString("other");
                JSONObject jsonOther = new JSONObject(otherString);
                // "Type" was already required above, so here it is only tested for emptiness; an
                // empty Type keeps type at 0.
                if (!"".equals(jsonObject.getString("Type"))) {
                    // Integer.parseInt throws NumberFormatException for text such as "1a". That is
                    // not a JSONException, so the catch below does not take it and it reaches the
                    // caller.
                    type = Integer.parseInt(jsonObject.getString("Type"));
                }
                // "Id" and "Pid" are read for every type, including 0 and values outside 1 to 6.
                other.setOtherId(jsonOther.getString("Id"));
                other.setOtherPid(jsonOther.getString("Pid"));

                // 依据产品不同 选择不同种类的产品
                switch (type) {
                    // 银行
                    case 1:
                        // Type 1 reads seventeen keys with a Y prefix. In each branch every listed
                        // key is required, and the setters of the other branches are left
                        // untouched.
                        other.setOtherYlevel(jsonOther.getString("Ylevel"));
                        other.setOtherYcoin(jsonOther.getString("Ycoin"));
                        other.setOtherYyear(jsonOther.getString("Yyear"));
                        other.setOtherYaddmoney(jsonOther.getString("Yaddmoney"));
                        other.setOtherYfinish(jsonOther.getString("Yfinish"));
                        other.setOtherYtype(jsonOther.getString("Ytype"));
                        other.setOtherYglfl(jsonOther.getString("Yglfl"));
                        other.setOtherYtgfl(jsonOther.getString("Ytgfl"));
                        other.setOtherYsxf(jsonOther.getString("Ysxf"));
                        other.setOtherYrgfl(jsonOther.getString("Yrgfl"));
                        other.setOtherYsgfl(jsonOther.getString("Ysgfl"));
                        other.setOtherYshfl(jsonOther.getString("Yshfl"));
                        other.setOtherYotherfl(jsonOther.getString("Yotherfl"));
                        other.setOtherYinvest(jsonOther.getString("Yinvest"));
                        other.setOtherYinvest2(jsonOther.getString("Yinvest2"));
                        other.setOtherYincome(jsonOther.getString("Yincome"));
                        other.setOtherYransom(jsonOther.getString("Yransom"));
                        break;
                    // 资管计划
                    case 2:
                        // Type 2 reads ten keys with a Z prefix; a missing one throws before
                        // break.
                        other.setOtherZmoney(jsonOther.getString("Zmoney"));
                        other.setOtherZleavemoney(jsonOther.getString("Zleavemoney"));
                        other.setOtherZnum(jsonOther.getString("Znum"));
                        other.setOtherZuse(jsonOther.getString("Zuse"));
                        other.setOtherZpay(jsonOther.getString("Zpay"));
                        other.setOtherZpayway(jsonOther.getString("Zpayway"));
                        other.setOtherZrecord(jsonOther.getString("Zrecord"));
                        other.setOtherZdesc(jsonOther.getString("Zdesc"));
                        other.setOtherZfile(jsonOther.getString("Zfile"));
                        other.setOtherZfk(jsonOther.getString("Zfk"));
                        break;
                    // 信托计划
                    case 3:
                        // Type 3 reads nineteen keys with an X prefix, all required.
                        other.setOtherXbid(jsonOther.getString("Xbid"));
                        other.setOtherXbeforefinish(jsonOther.getString("Xbeforefinish"));
                        other.setOtherXlevel(jsonOther.getString("Xlevel"));
                        other.setOtherXlight(jsonOther.getString("Xlight"));
                        other.setOtherXdktime(jsonOther.getString("Xdktime"));
                        other.setOtherXfxgm(jsonOther.getString("Xfxgm"));
                        other.setOtherXtype(jsonOther.getString("Xtype"));
                        other.setOtherXarea(jsonOther.getString("Xarea"));
                        other.setOtherXpay(jsonOther.getString("Xpay"));
                        other.setOtherXdbtype(jsonOther.getString("Xdbtype"));
                        other.setOtherXaddress(jsonOther.getString("Xaddress"));
                        other.setOtherXyouhui(jsonOther.getString("Xyouhui"));
                        other.setOtherXschedule(jsonOther.getString("Xschedule"));
                        other.setOtherXuse(jsonOther.getString("Xuse"));
                        other.setOtherXincome(jsonOther.getString("Xincome"));
                        other.setOtherXfkway(jsonOther.getString("Xfkway"));
                        other.setOtherXinvest(jsonOther.getString("Xinvest"));
                        other.setOtherXsubject(jsonOther.getString("Xsubject"));
                        other.setOtherXmain(jsonOther.getString("Xmain"));
                        break;
                    // 基金
                    case 4:
                        other.setOtherIbid(jsonOther.getString("Ibid"));
                        other.setOtherImoney(jsonOther.getString("Imoney"));
                        other.setOtherIdrawmoney(jsonOther.getString("Idrawmoney"));
                        other.setOtherIdrawmoneyspeed(jsonOther.getString("Idrawmoneyspeed"));
                        other.setOtherIdrawmoneyspeedinfo(jsonOther
                                .getString("Idrawmoneyspeedinfo"));
                        other.setOtherIsy(jsonOther.getString("Isy"));
                        other.setOtherIothersy(jsonOther.getString("Iothersy"));
                        other.setOtherIbanksy(jsonOther.getString("Ibanksy"));
                        other.setOtherIbanksy2(jsonOther.getString("Ibanksy2"));
                        other.setOtherIremark(jsonOther.getString("Iremark"));
                        other.setOtherIremark1(jsonOther.getString("Iremark1"));
                        break;
                    // 券商计划
                    case 5:
                        // Type 5 reads twenty-four keys with a Q prefix, the largest branch, all
                        // required.
                        other.setOtherQnewincome(jsonOther.getString("Qnewincome"));
                        other.setOtherQnewincomedate(jsonOther.getString("Qnewincomedate"));
                        other.setOtherQallincome(jsonOther.getString("Qallincome"));
                        other.setOtherQincome(jsonOther.getString("Qincome"));
                        other.setOtherQaddmoney(jsonOther.getString("Qaddmoney"));
                        other.setOtherQtype(jsonOther.getString("Qtype"));
                        other.setOtherQlevel(jsonOther.getString("Qlevel"));
                        other.setOtherQflow(jsonOther.getString("Qflow"));
                        other.setOtherQransomstate(jsonOther.getString("Qransomstate"));
                        other.setOtherQransom(jsonOther.getString("Qransom"));
                        other.setOtherQproperty(jsonOther.getString("Qproperty"));
                        other.setOtherQsize(jsonOther.getString("Qsize"));
                        other.setOtherQmanager(jsonOther.getString("Qmanager"));
                        other.setOtherQbank(jsonOther.getString("Qbank"));
                        other.setOtherQarea(jsonOther.getString("Qarea"));
                        other.setOtherQtarget(jsonOther.getString("Qtarget"));
                        other.setOtherQdesign(jsonOther.getString("Qdesign"));
                        other.setOtherQrate(jsonOther.getString("Qrate"));
                        other.setOtherQincomeAlloc(jsonOther.getString("QincomeAlloc"));
                        other.setOtherQinvest(jsonOther.getString("Qinvest"));
                        other.setOtherQsize2(jsonOther.getString("Qsize2"));
                        other.setOtherQrisk(jsonOther.getString("Qrisk"));
                        other.setOtherQdetail(jsonOther.getString("Qdetail"));
                        other.setOtherQspecial(jsonOther.getString("Qspecial"));
                        break;
                    // 保险计划
                    case 6:
                        // Type 6 reads seven keys with a B prefix, all required.
                        other.setOtherBtype(jsonOther.getString("Btype"));
                        other.setOtherBold(jsonOther.getString("Bold"));
                        other.setOtherBpay(jsonOther.getString("Bpay"));
                        other.setOtherBfq(jsonOther.getString("Bfq"));
                        other.setOtherBitem(jsonOther.getString("Bitem"));
                        other.setOtherBitem2(jsonOther.getString("Bitem2"));
                        other.setOtherBcontent(jsonOther.getString("Bcontent"));
                        break;

                    // Any other type, including 0, leaves other holding only Id and Pid.
                    default:
                        break;
                }

                // other is attached only after the switch. A missing branch key leaves the detail
                // without an other object while its top-level fields stay set.
                productDetail.setProductDetailOther(other);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productDetail;
    }

    /**
     * 信用卡产品详情
     *
     * @param JsonStr
     * @return
     */
    public static CreditProductDetailEntity parseCreditProductDetailInfo(String JsonStr) {
        // Parses one credit-card detail object from "result". Fifty-six keys are required and none
        // is optional, so one gap leaves the fields after it unset.
        CreditProductDetailEntity productDetail = new CreditProductDetailEntity();
        if (JsonStr == null || JsonStr.equals("")) {
            productDetail = null;
            return productDetail;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj = new JSONObject(JsonStr);
            state = jsonObj.getString("state");
            if ("success".equals(state)) {
                // 成功后获取最外层的result
                String result = jsonObj.getString("result");
                JSONObject jsonObject = new JSONObject(result);
                productDetail.setProductDetailId(jsonObject.getString("Id"));
                productDetail.setProductDetailName(jsonObject.getString("Name"));
                productDetail.setProductDetailInfo(jsonObject.getString("Info"));
                productDetail.setProductDetailDescription(jsonObject.getString("Description"));
                productDetail.setProductDetailLinkUrl(jsonObject.getString("LinkUrl"));
                productDetail.setProductDetailBid(jsonObject.getString("Bid"));
                productDetail.setProductDetailUid(jsonObject.getString("Uid"));
                productDetail.setProductDetailType(jsonObject.getString("Type"));
                productDetail.setProductDetailCardSystem(jsonObject.getString("CardSystem"));
                productDetail.setProductDetailCardLevel(jsonObject.getString("CardLevel"));
                productDetail.setProductDetailCompany(jsonObject.getString("Company"));
                productDetail.setProductDetailIntegralLong(jsonObject.getString("IntegralLong"));
                productDetail.setProductDetailImgUrl(jsonObject.getString("ImgUrl"));
                productDetail.setProductDetailPerson(jsonObject.getString("Person"));
                productDetail.setProductDetailFavour(jsonObject.getString("Favour"));
                productDetail.setProductDetailSpecial(jsonObject.getString("Special"));
                productDetail.setProductDetailFace(jsonObject.getString("Face"));
                productDetail.setProductDetailStatus(jsonObject.getString("Status"));
                productDetail.setProductDetailYearCost(jsonObject.getString("YearCost"));
                productDetail.setProductDetailCurrency(jsonObject.getString("Currency"));
                productDetail.setProductDetailFreeYearCost(jsonObject.getString("FreeYearCost"));
                productDetail.setProductDetailFreeLong(jsonObject.getString("FreeLong"));
                productDetail.setProductDetailYearCost1(jsonObject.getString("YearCost1"));
                productDetail.setProductDetailFreeShort(jsonObject.getString("FreeShort"));
                productDetail.setProductDetailApplySum(jsonObject.getString("ApplySum"));
                productDetail.setProductDetailCreditHeight(jsonObject.getString("CreditHeight"));
                productDetail.setProductDetailCreditLow(jsonObject.getString("CreditLow"));
                productDetail.setProductDetailTradeWay(jsonObject.getString("TradeWay"));
                productDetail.setProductDetailIntegral(jsonObject.getString("Integral"));
                productDetail.setProductDetailFunction(jsonObject.getString("Function"));
                // C1 to C6, S1 to S9 and T1 to T6 are read as separate required keys, twenty-one
                // in all.
                productDetail.setProductDetailC1(jsonObject.getString("C1"));
                productDetail.setProductDetailC2(jsonObject.getString("C2"));
                productDetail.setProductDetailC3(jsonObject.getString("C3"));
                productDetail.setProductDetailC4(jsonObject.getString("C4"));
                productDetail.setProductDetailC5(jsonObject.getString("C5"));
                productDetail.setProductDetailC6(jsonObject.getString("C6"));
                productDetail.setProductDetailS1(jsonObject.getString("S1"));
                productDetail.setProductDetailS2(jsonObject.getString("S2"));
                productDetail.setProductDetailS3(jsonObject.getString("S3"));
                productDetail.setProductDetailS4(jsonObject.getString("S4"));
                productDetail.setProductDetailS5(jsonObject.getString("S5"));
                productDetail.setProductDetailS6(jsonObject.getString("S6"));
                productDetail.setProductDetailS7(jsonObject.getString("S7"));
                productDetail.setProductDetailS8(jsonObject.getString("S8"));
                productDetail.setProductDetailS9(jsonObject.getString("S9"));
                productDetail.setProductDetailT1(jsonObject.getString("T1"));
                productDetail.setProductDetailT2(jsonObject.getString("T2"));
                productDetail.setProductDetailT3(jsonObject.getString("T3"));
                productDetail.setProductDetailT4(jsonObject.getString("T4"));
                productDetail.setProductDetailT5(jsonObject.getString("T5"));
                productDetail.setProductDetailT6(jsonObject.getString("T6"));
                productDetail.setProductDetailKeyWord(jsonObject.getString("KeyWord"));
                productDetail.setProductDetailArea(jsonObject.getString("Area"));
                productDetail.setProductDetailOrders(jsonObject.getString("Orders"));
                productDetail.setProductDetailInsertTime(jsonObject.getString("InsertTime"));
                // The bank name comes from "bankName" here, not from "bank" as in the credit list
                // parsers. It is read last, so if it is missing every other field is already set.
                productDetail.setProductDetailbankName(jsonObject.getString("bankName"));


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productDetail;
    }

    /**
     * 解析消息列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<MessageEntity> parseMessageInfo(String JsonStr) {
        // Builds messages from result.data, each with an optional child list under "sonlist".
        ArrayList<MessageEntity> messageList = new ArrayList<MessageEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            messageList = null;
            return messageList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj = new JSONObject(info);

                JSONArray jsonArray = jsonObj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MessageEntity message = new MessageEntity();
                    // A fresh child list is created for each message, so children never carry over
                    // from one message to the next.
                    ArrayList<MessageEntityItem1> messageListItem1 = new ArrayList<MessageEntityItem1>();

                    message.setMessageId(jsonObject.getString("Id"));
                    message.setMessageTitle(jsonObject.getString("Title"));
                    message.setMessageContent(jsonObject.getString("Content"));
                    message.setMessageUrl(jsonObject.getString("Url"));
                    message.setMessageImgUrl(jsonObject.getString("ImgUrl"));
                    message.setMessageUid(jsonObject.getString("Uid"));
                    message.setMessagePid(jsonObject.getString("Pid"));
                    message.setMessageType(jsonObject.getString("Type"));
                    message.setMessageState(jsonObject.getString("State"));
                    // InsertTime is read as a whole number and multiplied by 1000, turning seconds
                    // into milliseconds: 1400000000 becomes 1400000000000. A non-numeric value
                    // throws and ends the outer loop.
                    message.setMessageInsertTime(jsonObject.getLong("InsertTime") * 1000);

                    // The inner try has an empty catch. A missing "sonlist" gives an empty child
                    // list, and a child missing a key stops the inner loop while keeping the
                    // children before it. Either way the parent message is still added.
                    try {
                        JSONArray jsonArray1 = jsonObject.getJSONArray("sonlist");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                            MessageEntityItem1 messageItem = new MessageEntityItem1();
                            messageItem.setMessageId(jsonObject1.getString("Id"));
                            messageItem.setMessageTitle(jsonObject1.getString("Title"));
                            messageItem.setMessageContent(jsonObject1.getString("Content"));
                            messageItem.setMessageUrl(jsonObject1.getString("Url"));
                            messageItem.setMessageImgUrl(jsonObject1.getString("ImgUrl"));
                            messageItem.setMessageUid(jsonObject1.getString("Uid"));
                            messageItem.setMessagePid(jsonObject1.getString("Pid"));
                            messageItem.setMessageType(jsonObject1.getString("Type"));
                            messageItem.setMessageState(jsonObject1.getString("State"));
                            // Child times get the same seconds-to-milliseconds scaling as the
                            // parent.
                            messageItem.setMessageInsertTime(jsonObject1.getLong("InsertTime") * 1000);
                            messageListItem1.add(messageItem);

                        }

                    } catch (JSONException e) {

                    }

                    message.setMessageSonlist(messageListItem1);
                    messageList.add(message);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageList;
    }

    /**
     * 解析评论列表
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<CommentEntity> parseCommentInfo(String JsonStr) {
        // Builds comments from result.data, each with an optional cause object and an optional
        // image list.
        ArrayList<CommentEntity> commentList = new ArrayList<CommentEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            commentList = null;
            return commentList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj = new JSONObject(info);

                JSONArray jsonArray = jsonObj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CommentEntity comment = new CommentEntity();
                    // pictureList is created for each comment and always set, so a comment without
                    // images carries an empty list.
                    ArrayList<PictureEntity> pictureList = new ArrayList<PictureEntity>();

                    comment.setCommentId(jsonObject.getString("Id"));
                    comment.setCommentTitle(jsonObject.getString("Title"));
                    comment.setCommentUid(jsonObject.getString("Uid"));
                    comment.setCommentTid(jsonObject.getString("Tid"));
                    comment.setCommentPid(jsonObject.getString("Pid"));
                    comment.setCommentType(jsonObject.getString("Type"));
                    comment.setCommentCause(jsonObject.getString("Cause"));
                    comment.setCommentLevel1(jsonObject.getString("Level1"));
                    comment.setCommentLevel2(jsonObject.getString("Level2"));
                    // InsertTime is scaled from seconds to milliseconds and passed to
                    // DateUtil.getDate, and that result is stored instead of the raw number.
                    comment.setCommentInsertTime(DateUtil.getDate(jsonObject.getLong("InsertTime") * 1000));
                    comment.setCommentContent(jsonObject.getString("Content"));
                    comment.setCommentAddress(jsonObject.getString("Address"));
                    comment.setCommentState(jsonObject.getString("State"));
                    comment.setCommentDing(jsonObject.getString("Ding"));
                    comment.setCommentCai(jsonObject.getString("Cai"));
                    comment.setCommentReSum(jsonObject.getString("ReSum"));
                    comment.setCommentUserPic(jsonObject.getString("userPic"));
                    comment.setCommentNetName(jsonObject.getString("NetName"));
                    comment.setCommentTypeStr(jsonObject.getString("TypeStr"));
                    comment.setCommentLevel1Str(jsonObject.getString("Level1Str"));
                    comment.setCommentLevel2Str(jsonObject.getString("Level2Str"));

                    // CauseInfo is optional: when it is absent, the trace is printed and the
                    // comment keeps no cause id or name. The name is printed before it is stored,
                    // so if "CauseName" is missing the id is set and the name is not.
                    try {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("CauseInfo");
                        comment.setCommentCauseId(jsonObject1.getString("CauseId"));
                        System.out.println("----------------------------" + jsonObject1.getString("CauseName"));
                        comment.setCommentCauseName(jsonObject1.getString("CauseName"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Images are read in their own try block. A missing "Imgs" array or a failing
                    // image keeps the pictures read before it, and the comment is still added.
                    try {
                        JSONArray jsonArray2 = jsonObject.getJSONArray("Imgs");
                        for (int k = 0; k < jsonArray2.length(); k++) {
                            JSONObject jsonObject2 = jsonArray2.getJSONObject(k);
                            PictureEntity picture = new PictureEntity();
                            // Each picture needs nine keys, and all of them, including widths,
                            // heights and sizes, are stored as strings.
                            picture.setPictureImgurl(jsonObject2.getString("Imgurl"));
                            picture.setPictureImgurl_t(jsonObject2.getString("Imgurl_t"));
                            picture.setPictureId(jsonObject2.getString("Id"));
                            picture.setPictureImgurl_width(jsonObject2.getString("Imgurl_width"));
                            picture.setPictureImgurl_height(jsonObject2.getString("Imgurl_height"));
                            picture.setPictureImgurl_size(jsonObject2.getString("Imgurl_size"));
                            picture.setPictureImgurl_t_width(jsonObject2.getString("Imgurl_t_width"));
                            picture.setPictureImgurl_t_height(jsonObject2.getString("Imgurl_t_height"));
                            picture.setPictureImgurl_t_size(jsonObject2.getString("Imgurl_t_size"));
                            pictureList.add(picture);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    comment.setPictureList(pictureList);
                    commentList.add(comment);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commentList;
    }

    /**
     * 理财规划问卷 问题
     *
     * @param JsonStr
     * @return
     */
    public static ArrayList<LiCaiGuiHuaQuestionEntity> parseLiCaiGuiHuaQuestionInfo(String JsonStr) {
        // Builds questionnaire questions from result.data, each with its answer options taken from
        // "items".
        ArrayList<LiCaiGuiHuaQuestionEntity> questionList = new ArrayList<LiCaiGuiHuaQuestionEntity>();
        if (JsonStr == null || JsonStr.equals("")) {
            questionList = null;
            return questionList;
        }
        try {
            // 先获取state，判断是否成功
            JSONObject jsonObj1 = new JSONObject(JsonStr);
            state = jsonObj1.getString("state");
            if ("success".equals(state)) {
                // 成功后依次获取最外层的result，data
                String info = jsonObj1.getString("result");

                JSONObject jsonObj2 = new JSONObject(info);

                JSONArray jsonArray = jsonObj2.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    LiCaiGuiHuaQuestionEntity question = new LiCaiGuiHuaQuestionEntity();
                    // A new option list is made for each question, so options never carry over
                    // between questions.
                    ArrayList<LiCaiGuiHuaAnswerEntity> answerList = new ArrayList<LiCaiGuiHuaAnswerEntity>();

                    question.setQuestionId(jsonObject.getString("Id"));
                    question.setQuestionType(jsonObject.getString("Type"));
                    question.setQuestionName(jsonObject.getString("Name"));
                    question.setQuestionOrders(jsonObject.getString("Orders"));
                    question.setQuestionInsertTime(jsonObject.getString("InsertTime"));
                    question.setQuestionUpdateTime(jsonObject.getString("UpdateTime"));

                    // Empty catch: a question without "items" gets an empty option list. An option
                    // missing any of its eight keys ends the option loop for that question only.
                    try {
                        JSONArray jsonArray1 = jsonObject.getJSONArray("items");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                            LiCaiGuiHuaAnswerEntity answer = new LiCaiGuiHuaAnswerEntity();
                            answer.setAnswerId(jsonObject1.getString("Id"));
                            answer.setAnswerName(jsonObject1.getString("Name"));
                            answer.setAnswerScore(jsonObject1.getString("Score"));
                            answer.setAnswerOrders(jsonObject1.getString("Orders"));
                            answer.setAnswerTid(jsonObject1.getString("Tid"));
                            answer.setAnswerItem(jsonObject1.getString("Item"));
                            answer.setAnswerInsertTime(jsonObject1.getString("InsertTime"));
                            answer.setAnswerUpdateTime(jsonObject1.getString("UpdateTime"));

                            answerList.add(answer);
                        }

                    } catch (JSONException e) {

                    }
                    // Prints each question's option count to standard output before the list is
                    // attached.
                    System.out.println("---------answerList------" + answerList.size());
                    question.setQuestionItems(answerList);
                    questionList.add(question);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return questionList;
    }

}
