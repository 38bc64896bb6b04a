/*
 * Holds a flat record of ninety-two text values, each in a private String with a public getter and
 * setter that only read or replace it. The fields fall into runs named by the letter after "other"
 * (I, B, Z, Q, X, Y), plus otherId and otherPid, and two of these runs are bracketed by start and
 * end comments. No method reads one field while setting another, so values can be set in any order
 * and never update each other. No constructor is declared, so an instance starts with every field
 * null. Amounts, rates and times stay unparsed text for the caller to convert.
 */
package www.moneymap.qiantuapp.entity;

/**
 * No equals, hashCode or toString is declared, so Object's versions apply: two records with
 * identical field values are unequal, a HashSet keeps both, and printing one shows the class name
 * and a hash rather than its fields.
 */
public class FinancialProductDetailOther {
    /**
     * Every field here starts null, so reading one before its setter has run gives null. Parsing
     * it directly, as in Double.parseDouble(getOtherIbid()), then throws NullPointerException
     * rather than giving zero.
     */
    private String otherIbid;//投标金额
    /**
     * Amounts held as text compare by character, not by value: "900".compareTo("1000") is positive
     * because '9' sorts after '1'. This and otherIdrawmoney must be parsed before being compared
     * or added.
     */
    private String otherImoney;//可用金额
    private String otherIdrawmoney;//可提现金额
    /**
     * This field and otherIdrawmoneyspeedinfo below are stored apart, and setting one leaves the
     * other as it was. A caller that changes one has to set the other itself if the two must
     * agree.
     */
    private String otherIdrawmoneyspeed;//提现进程
    private String otherIdrawmoneyspeedinfo;
    /**
     * otherIsy and otherIothersy carry no comment; like every field, each is plain text whose only
     * default is null.
     */
    private String otherIsy;
    private String otherIothersy;
    /**
     * otherIbanksy and otherIbanksy2, like otherIremark and otherIremark1, are separate slots.
     * Nothing copies one into the other or falls back to the second when the first is null.
     */
    private String otherIbanksy;
    private String otherIbanksy2;
    private String otherIremark;
    private String otherIremark1;
    /**
     * This comment and the one on otherBcontent bracket the seven otherB fields between them.
     */
    private String otherBtype;//资金详情  1
    private String otherBold;
    private String otherBpay;
    private String otherBfq;
    private String otherBitem;
    private String otherBitem2;
    private String otherBcontent;//资金详情  end
    /**
     * The otherZ run starts here and holds twelve fields, through otherZuserinfo. otherZmoney and
     * otherZleavemoney are independent strings: nothing here derives one from the other, so each
     * has to be set on its own.
     */
    private String otherZmoney;//投标金额
    private String otherZleavemoney;
    private String otherZnum;
    private String otherZuse;//项目用途
    /**
     * A ratio kept as text holds whatever form it was given. Double.parseDouble accepts "0.85" but
     * throws NumberFormatException on "85%", so a reader has to know which form the setter
     * received.
     */
    private String otherZpay;//本息覆盖率
    private String otherZpayway;
    private String otherZrecord;
    private String otherZdesc;
    private String otherZfile;
    private String otherZfk;
    private String otherZbid;
    private String otherZuserinfo;//发起人介绍
    /**
     * The otherQ run starts here, twenty-four fields through otherQspecial. This value and the
     * date after it are held apart, so changing one without the other leaves them out of step.
     */
    private String otherQnewincome;//最近平均年化收益率
    private String otherQnewincomedate;//数据的最新日期
    private String otherQallincome;//历史平均年化收益率
    private String otherQincome;
    private String otherQaddmoney;//增值范围
    private String otherQtype;//投资期限
    private String otherQlevel;//投资等级
    private String otherQflow;//赎回期
    private String otherQransomstate;//赎回记录
    private String otherQransom;
    private String otherQproperty;//产品性质
    private String otherQsize;//产品规模
    private String otherQmanager;//基金经理
    private String otherQbank;//托管行
    private String otherQarea;//投资领域
    private String otherQtarget;//投资目标
    private String otherQdesign;//产品设计
    /**
     * otherQrate, otherQnewincome and otherQallincome are three separate strings. None is computed
     * from another, and each stays null until set.
     */
    private String otherQrate;//收益率
    private String otherQincomeAlloc;//收益分配
    private String otherQinvest;//投资起点
    /**
     * This field is separate from otherQsize; setting one does not change the other.
     */
    private String otherQsize2;//规模变动
    private String otherQrisk;//风险提示
    /**
     * Long text is kept whole here: the setter puts no limit on its length and does no trimming.
     */
    private String otherQdetail;//产品详情 .
    private String otherQspecial;//产品特点
    /**
     * This comment and the one on otherXmain bracket the nineteen otherX fields between them.
     */
    private String otherXbid;//信托ID  big 1
    private String otherXbeforefinish;
    private String otherXlevel;//风险评估等级
    private String otherXlight;//产品信用维持
    /**
     * A time kept as text sorts in time order with compareTo only when every value shares one
     * fixed-width layout. With mixed layouts it must be parsed first.
     */
    private String otherXdktime;//流标时间
    private String otherXfxgm;//发行规模
    private String otherXtype;//产品类型
    private String otherXarea;//投资领域
    private String otherXpay;//还款来源
    private String otherXdbtype;//担保方式
    /**
     * Free text is stored exactly as given, including spaces and line breaks; the setter does not
     * normalise it.
     */
    private String otherXaddress;//房产地址
    private String otherXyouhui;//优惠说明
    private String otherXschedule;//项目进程
    private String otherXuse;//资金用途
    private String otherXincome;//投资对象
    private String otherXfkway;//风控措施
    /**
     * A limit kept as text is not enforced anywhere in this class, and nothing here checks other
     * amounts against it.
     */
    private String otherXinvest;//投资金额限制
    private String otherXsubject;//关注用户
    private String otherXmain;//关注用户  big 1 end
    /**
     * Identifiers held as String must be compared with equals, because == checks references and
     * can be false for equal text. "12" and "012" count as different values.
     */
    private String otherId;//理财产品基本信息
    /**
     * The otherY run starts here: seventeen fields through otherYransom, none with its own
     * comment.
     */
    private String otherYlevel;
    private String otherYcoin;
    private String otherYyear;
    private String otherYaddmoney;
    private String otherYfinish;
    private String otherYtype;
    private String otherYglfl;
    private String otherYtgfl;
    private String otherYsxf;
    private String otherYrgfl;
    private String otherYsgfl;
    private String otherYshfl;
    private String otherYotherfl;
    private String otherYinvest;
    private String otherYinvest2;
    private String otherYincome;
    private String otherYransom;
    /**
     * otherPid stands after every run. Setting it leaves otherId unchanged, and this class keeps
     * no link between the two.
     */
    private String otherPid;

    /**
     * Each getter returns the stored reference as is. String is immutable, so a caller cannot
     * alter the field through the value it gets back.
     */
    public String getOtherIbid() {
        return otherIbid;
    }

    /**
     * Each setter stores its argument unchecked: null, "" and " 5 " are all kept exactly, and a
     * second call simply replaces the first value.
     */
    public void setOtherIbid(String otherIbid) {
        this.otherIbid = otherIbid;
    }

    public String getOtherImoney() {
        return otherImoney;
    }

    public void setOtherImoney(String otherImoney) {
        this.otherImoney = otherImoney;
    }

    public String getOtherIdrawmoney() {
        return otherIdrawmoney;
    }

    public void setOtherIdrawmoney(String otherIdrawmoney) {
        this.otherIdrawmoney = otherIdrawmoney;
    }

    public String getOtherIdrawmoneyspeed() {
        return otherIdrawmoneyspeed;
    }

    public void setOtherIdrawmoneyspeed(String otherIdrawmoneyspeed) {
        this.otherIdrawmoneyspeed = otherIdrawmoneyspeed;
    }

    public String getOtherIdrawmoneyspeedinfo() {
        return otherIdrawmoneyspeedinfo;
    }

    public void setOtherIdrawmoneyspeedinfo(String otherIdrawmoneyspeedinfo) {
        this.otherIdrawmoneyspeedinfo = otherIdrawmoneyspeedinfo;
    }

    public String getOtherIsy() {
        return otherIsy;
    }

    public void setOtherIsy(String otherIsy) {
        this.otherIsy = otherIsy;
    }

    public String getOtherIothersy() {
        return otherIothersy;
    }

    public void setOtherIothersy(String otherIothersy) {
        this.otherIothersy = otherIothersy;
    }

    public String getOtherIbanksy() {
        return otherIbanksy;
    }

    public void setOtherIbanksy(String otherIbanksy) {
        this.otherIbanksy = otherIbanksy;
    }

    public String getOtherIbanksy2() {
        return otherIbanksy2;
    }

    public void setOtherIbanksy2(String otherIbanksy2) {
        this.otherIbanksy2 = otherIbanksy2;
    }

    public String getOtherIremark() {
        return otherIremark;
    }

    public void setOtherIremark(String otherIremark) {
        this.otherIremark = otherIremark;
    }

    public String getOtherIremark1() {
        return otherIremark1;
    }

    public void setOtherIremark1(String otherIremark1) {
        this.otherIremark1 = otherIremark1;
    }

    public String getOtherBtype() {
        return otherBtype;
    }

    public void setOtherBtype(String otherBtype) {
        this.otherBtype = otherBtype;
    }

    public String getOtherBold() {
        return otherBold;
    }

    public void setOtherBold(String otherBold) {
        this.otherBold = otherBold;
    }

    public String getOtherBpay() {
        return otherBpay;
    }

    public void setOtherBpay(String otherBpay) {
        this.otherBpay = otherBpay;
    }

    public String getOtherBfq() {
        return otherBfq;
    }

    public void setOtherBfq(String otherBfq) {
        this.otherBfq = otherBfq;
    }

    public String getOtherBitem() {
        return otherBitem;
    }

    public void setOtherBitem(String otherBitem) {
        this.otherBitem = otherBitem;
    }

    public String getOtherBitem2() {
        return otherBitem2;
    }

    public void setOtherBitem2(String otherBitem2) {
        this.otherBitem2 = otherBitem2;
    }

    public String getOtherBcontent() {
        return otherBcontent;
    }

    public void setOtherBcontent(String otherBcontent) {
        this.otherBcontent = otherBcontent;
    }

    /**
     * Returns null until setOtherZmoney has run. An empty string means a setter was called with
     * "", and this class treats that no differently from any other text.
     */
    public String getOtherZmoney() {
        return otherZmoney;
    }

    public void setOtherZmoney(String otherZmoney) {
        this.otherZmoney = otherZmoney;
    }

    public String getOtherZleavemoney() {
        return otherZleavemoney;
    }

    public void setOtherZleavemoney(String otherZleavemoney) {
        this.otherZleavemoney = otherZleavemoney;
    }

    public String getOtherZnum() {
        return otherZnum;
    }

    public void setOtherZnum(String otherZnum) {
        this.otherZnum = otherZnum;
    }

    public String getOtherZuse() {
        return otherZuse;
    }

    public void setOtherZuse(String otherZuse) {
        this.otherZuse = otherZuse;
    }

    public String getOtherZpay() {
        return otherZpay;
    }

    public void setOtherZpay(String otherZpay) {
        this.otherZpay = otherZpay;
    }

    public String getOtherZpayway() {
        return otherZpayway;
    }

    public void setOtherZpayway(String otherZpayway) {
        this.otherZpayway = otherZpayway;
    }

    public String getOtherZrecord() {
        return otherZrecord;
    }

    public void setOtherZrecord(String otherZrecord) {
        this.otherZrecord = otherZrecord;
    }

    public String getOtherZdesc() {
        return otherZdesc;
    }

    public void setOtherZdesc(String otherZdesc) {
        this.otherZdesc = otherZdesc;
    }

    public String getOtherZfile() {
        return otherZfile;
    }

    public void setOtherZfile(String otherZfile) {
        this.otherZfile = otherZfile;
    }

    public String getOtherZfk() {
        return otherZfk;
    }

    public void setOtherZfk(String otherZfk) {
        this.otherZfk = otherZfk;
    }

    public String getOtherZbid() {
        return otherZbid;
    }

    public void setOtherZbid(String otherZbid) {
        this.otherZbid = otherZbid;
    }

    public String getOtherZuserinfo() {
        return otherZuserinfo;
    }

    public void setOtherZuserinfo(String otherZuserinfo) {
        this.otherZuserinfo = otherZuserinfo;
    }

    /**
     * Returns the text as stored, so a caller displaying it must supply any unit or rounding
     * itself.
     */
    public String getOtherQnewincome() {
        return otherQnewincome;
    }

    public void setOtherQnewincome(String otherQnewincome) {
        this.otherQnewincome = otherQnewincome;
    }

    public String getOtherQnewincomedate() {
        return otherQnewincomedate;
    }

    public void setOtherQnewincomedate(String otherQnewincomedate) {
        this.otherQnewincomedate = otherQnewincomedate;
    }

    public String getOtherQallincome() {
        return otherQallincome;
    }

    public void setOtherQallincome(String otherQallincome) {
        this.otherQallincome = otherQallincome;
    }

    public String getOtherQincome() {
        return otherQincome;
    }

    public void setOtherQincome(String otherQincome) {
        this.otherQincome = otherQincome;
    }

    public String getOtherQaddmoney() {
        return otherQaddmoney;
    }

    public void setOtherQaddmoney(String otherQaddmoney) {
        this.otherQaddmoney = otherQaddmoney;
    }

    public String getOtherQtype() {
        return otherQtype;
    }

    public void setOtherQtype(String otherQtype) {
        this.otherQtype = otherQtype;
    }

    public String getOtherQlevel() {
        return otherQlevel;
    }

    public void setOtherQlevel(String otherQlevel) {
        this.otherQlevel = otherQlevel;
    }

    public String getOtherQflow() {
        return otherQflow;
    }

    public void setOtherQflow(String otherQflow) {
        this.otherQflow = otherQflow;
    }

    public String getOtherQransomstate() {
        return otherQransomstate;
    }

    public void setOtherQransomstate(String otherQransomstate) {
        this.otherQransomstate = otherQransomstate;
    }

    /**
     * otherQransom and otherQransomstate are read and written separately; this getter returns only
     * its own field.
     */
    public String getOtherQransom() {
        return otherQransom;
    }

    public void setOtherQransom(String otherQransom) {
        this.otherQransom = otherQransom;
    }

    public String getOtherQproperty() {
        return otherQproperty;
    }

    public void setOtherQproperty(String otherQproperty) {
        this.otherQproperty = otherQproperty;
    }

    public String getOtherQsize() {
        return otherQsize;
    }

    public void setOtherQsize(String otherQsize) {
        this.otherQsize = otherQsize;
    }

    public String getOtherQmanager() {
        return otherQmanager;
    }

    public void setOtherQmanager(String otherQmanager) {
        this.otherQmanager = otherQmanager;
    }

    public String getOtherQbank() {
        return otherQbank;
    }

    public void setOtherQbank(String otherQbank) {
        this.otherQbank = otherQbank;
    }

    public String getOtherQarea() {
        return otherQarea;
    }

    public void setOtherQarea(String otherQarea) {
        this.otherQarea = otherQarea;
    }

    public String getOtherQtarget() {
        return otherQtarget;
    }

    public void setOtherQtarget(String otherQtarget) {
        this.otherQtarget = otherQtarget;
    }

    public String getOtherQdesign() {
        return otherQdesign;
    }

    public void setOtherQdesign(String otherQdesign) {
        this.otherQdesign = otherQdesign;
    }

    public String getOtherQrate() {
        return otherQrate;
    }

    public void setOtherQrate(String otherQrate) {
        this.otherQrate = otherQrate;
    }

    /**
     * JavaBeans introspection derives the property name otherQincomeAlloc from this getter,
     * keeping the capital A. A tool keyed on property names must spell it the same way.
     */
    public String getOtherQincomeAlloc() {
        return otherQincomeAlloc;
    }

    public void setOtherQincomeAlloc(String otherQincomeAlloc) {
        this.otherQincomeAlloc = otherQincomeAlloc;
    }

    public String getOtherQinvest() {
        return otherQinvest;
    }

    public void setOtherQinvest(String otherQinvest) {
        this.otherQinvest = otherQinvest;
    }

    public String getOtherQsize2() {
        return otherQsize2;
    }

    public void setOtherQsize2(String otherQsize2) {
        this.otherQsize2 = otherQsize2;
    }

    public String getOtherQrisk() {
        return otherQrisk;
    }

    public void setOtherQrisk(String otherQrisk) {
        this.otherQrisk = otherQrisk;
    }

    public String getOtherQdetail() {
        return otherQdetail;
    }

    public void setOtherQdetail(String otherQdetail) {
        this.otherQdetail = otherQdetail;
    }

    public String getOtherQspecial() {
        return otherQspecial;
    }

    public void setOtherQspecial(String otherQspecial) {
        this.otherQspecial = otherQspecial;
    }

    public String getOtherXbid() {
        return otherXbid;
    }

    public void setOtherXbid(String otherXbid) {
        this.otherXbid = otherXbid;
    }

    public String getOtherXbeforefinish() {
        return otherXbeforefinish;
    }

    public void setOtherXbeforefinish(String otherXbeforefinish) {
        this.otherXbeforefinish = otherXbeforefinish;
    }

    public String getOtherXlevel() {
        return otherXlevel;
    }

    public void setOtherXlevel(String otherXlevel) {
        this.otherXlevel = otherXlevel;
    }

    public String getOtherXlight() {
        return otherXlight;
    }

    public void setOtherXlight(String otherXlight) {
        this.otherXlight = otherXlight;
    }

    public String getOtherXdktime() {
        return otherXdktime;
    }

    /**
     * Stores the time unparsed, so a malformed value is kept and only fails when a caller tries to
     * parse it.
     */
    public void setOtherXdktime(String otherXdktime) {
        this.otherXdktime = otherXdktime;
    }

    public String getOtherXfxgm() {
        return otherXfxgm;
    }

    public void setOtherXfxgm(String otherXfxgm) {
        this.otherXfxgm = otherXfxgm;
    }

    public String getOtherXtype() {
        return otherXtype;
    }

    public void setOtherXtype(String otherXtype) {
        this.otherXtype = otherXtype;
    }

    public String getOtherXarea() {
        return otherXarea;
    }

    public void setOtherXarea(String otherXarea) {
        this.otherXarea = otherXarea;
    }

    public String getOtherXpay() {
        return otherXpay;
    }

    public void setOtherXpay(String otherXpay) {
        this.otherXpay = otherXpay;
    }

    public String getOtherXdbtype() {
        return otherXdbtype;
    }

    public void setOtherXdbtype(String otherXdbtype) {
        this.otherXdbtype = otherXdbtype;
    }

    public String getOtherXaddress() {
        return otherXaddress;
    }

    public void setOtherXaddress(String otherXaddress) {
        this.otherXaddress = otherXaddress;
    }

    public String getOtherXyouhui() {
        return otherXyouhui;
    }

    public void setOtherXyouhui(String otherXyouhui) {
        this.otherXyouhui = otherXyouhui;
    }

    public String getOtherXschedule() {
        return otherXschedule;
    }

    public void setOtherXschedule(String otherXschedule) {
        this.otherXschedule = otherXschedule;
    }

    public String getOtherXuse() {
        return otherXuse;
    }

    public void setOtherXuse(String otherXuse) {
        this.otherXuse = otherXuse;
    }

    public String getOtherXincome() {
        return otherXincome;
    }

    public void setOtherXincome(String otherXincome) {
        this.otherXincome = otherXincome;
    }

    public String getOtherXfkway() {
        return otherXfkway;
    }

    public void setOtherXfkway(String otherXfkway) {
        this.otherXfkway = otherXfkway;
    }

    public String getOtherXinvest() {
        return otherXinvest;
    }

    public void setOtherXinvest(String otherXinvest) {
        this.otherXinvest = otherXinvest;
    }

    public String getOtherXsubject() {
        return otherXsubject;
    }

    public void setOtherXsubject(String otherXsubject) {
        this.otherXsubject = otherXsubject;
    }

    public String getOtherXmain() {
        return otherXmain;
    }

    public void setOtherXmain(String otherXmain) {
        this.otherXmain = otherXmain;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getOtherYlevel() {
        return otherYlevel;
    }

    public void setOtherYlevel(String otherYlevel) {
        this.otherYlevel = otherYlevel;
    }

    public String getOtherYcoin() {
        return otherYcoin;
    }

    public void setOtherYcoin(String otherYcoin) {
        this.otherYcoin = otherYcoin;
    }

    public String getOtherYyear() {
        return otherYyear;
    }

    /**
     * Stores the value as text, so "3" and "03" are kept as different strings even where they mean
     * the same number.
     */
    public void setOtherYyear(String otherYyear) {
        this.otherYyear = otherYyear;
    }

    public String getOtherYaddmoney() {
        return otherYaddmoney;
    }

    public void setOtherYaddmoney(String otherYaddmoney) {
        this.otherYaddmoney = otherYaddmoney;
    }

    public String getOtherYfinish() {
        return otherYfinish;
    }

    public void setOtherYfinish(String otherYfinish) {
        this.otherYfinish = otherYfinish;
    }

    public String getOtherYtype() {
        return otherYtype;
    }

    public void setOtherYtype(String otherYtype) {
        this.otherYtype = otherYtype;
    }

    public String getOtherYglfl() {
        return otherYglfl;
    }

    public void setOtherYglfl(String otherYglfl) {
        this.otherYglfl = otherYglfl;
    }

    public String getOtherYtgfl() {
        return otherYtgfl;
    }

    public void setOtherYtgfl(String otherYtgfl) {
        this.otherYtgfl = otherYtgfl;
    }

    public String getOtherYsxf() {
        return otherYsxf;
    }

    public void setOtherYsxf(String otherYsxf) {
        this.otherYsxf = otherYsxf;
    }

    public String getOtherYrgfl() {
        return otherYrgfl;
    }

    public void setOtherYrgfl(String otherYrgfl) {
        this.otherYrgfl = otherYrgfl;
    }

    public String getOtherYsgfl() {
        return otherYsgfl;
    }

    public void setOtherYsgfl(String otherYsgfl) {
        this.otherYsgfl = otherYsgfl;
    }

    public String getOtherYshfl() {
        return otherYshfl;
    }

    public void setOtherYshfl(String otherYshfl) {
        this.otherYshfl = otherYshfl;
    }

    public String getOtherYotherfl() {
        return otherYotherfl;
    }

    public void setOtherYotherfl(String otherYotherfl) {
        this.otherYotherfl = otherYotherfl;
    }

    public String getOtherYinvest() {
        return otherYinvest;
    }

    public void setOtherYinvest(String otherYinvest) {
        this.otherYinvest = otherYinvest;
    }

    /**
     * Independent of otherYinvest; reading this one never falls back to the other when it is null.
     */
    public String getOtherYinvest2() {
        return otherYinvest2;
    }

    public void setOtherYinvest2(String otherYinvest2) {
        this.otherYinvest2 = otherYinvest2;
    }

    public String getOtherYincome() {
        return otherYincome;
    }

    public void setOtherYincome(String otherYincome) {
        this.otherYincome = otherYincome;
    }

    public String getOtherYransom() {
        return otherYransom;
    }

    public void setOtherYransom(String otherYransom) {
        this.otherYransom = otherYransom;
    }

    public String getOtherPid() {
        return otherPid;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained and each must be a
     * separate statement.
     */
    public void setOtherPid(String otherPid) {
        this.otherPid = otherPid;
    }
}
