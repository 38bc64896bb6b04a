/*
 * Carries a financial planner's profile as forty String fields and flattens it into an Android
 * Parcel, so an instance can travel between screens inside an Intent. writeToParcel and the
 * private Parcel constructor form a matched pair: they write and read the same fields in the same
 * order. CREATOR is the entry point the platform uses to rebuild an instance from the parcel.
 * Values go in through setters, and only a few fields can be read back.
 */
package www.moneymap.qiantuapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 理财师实体，以 "planner" 附加数据（Parcelable）在界面之间传递
 */
public class FinaPlannerEntity implements Parcelable {
	/**
	 * Every field is a String, including the limits and times, so nothing here parses or validates
	 * them. writeString and readString carry null values through unchanged.
	 */
	private String plannerReName;
	private String plannerId;
	private String plannerFina;
	private String plannerCard;
	private String plannerUid;
	private String plannerType;
	private String plannerCompany;
	private String plannerArea;
	private String plannerJob;
	private String plannerJobTime;
	private String plannerXvalue;
	private String plannerYvalue;
	private String plannerAddress;
	private String plannerQTLevel;
	/**
	 * Each Max/Min pair is kept as two separate strings, and no ordering between them is enforced
	 * here.
	 */
	private String plannerFinaMax;
	private String plannerFinaMin;
	private String plannerCardMax;
	private String plannerCardMin;
	private String plannerGiveMax;
	private String plannerGiveMin;
	private String plannerSafeMax;
	private String plannerSafeMin;
	private String plannerContent;
	private String plannerWork;
	private String plannerTrade;
	private String plannerGood;
	private String plannerMySay;
	private String plannerImgUrl;
	private String plannerState;
	private String plannerVipTime;
	private String plannerInsertTime;
	private String plannerDing;
	private String plannerS1;
	private String plannerF1;
	private String plannerZ1;
	private String plannerBank;
	private String plannerMypic;
	private String plannerUidString;
	private String plannerPhone;
	private String plannerTelPhone;

	public String getPlannerReName() {
		return plannerReName;
	}

	public void setPlannerReName(String plannerReName) {
		this.plannerReName = plannerReName;
	}

	public void setPlannerId(String plannerId) {
		this.plannerId = plannerId;
	}

	public void setPlannerFina(String plannerFina) {
		this.plannerFina = plannerFina;
	}

	public void setPlannerCard(String plannerCard) {
		this.plannerCard = plannerCard;
	}

	public void setPlannerUid(String plannerUid) {
		this.plannerUid = plannerUid;
	}

	public void setPlannerType(String plannerType) {
		this.plannerType = plannerType;
	}

	public void setPlannerCompany(String plannerCompany) {
		this.plannerCompany = plannerCompany;
	}

	public void setPlannerArea(String plannerArea) {
		this.plannerArea = plannerArea;
	}

	public void setPlannerJob(String plannerJob) {
		this.plannerJob = plannerJob;
	}

	public void setPlannerJobTime(String plannerJobTime) {
		this.plannerJobTime = plannerJobTime;
	}

	public void setPlannerXvalue(String plannerXvalue) {
		this.plannerXvalue = plannerXvalue;
	}

	public void setPlannerYvalue(String plannerYvalue) {
		this.plannerYvalue = plannerYvalue;
	}

	public String getPlannerAddress() {
		return plannerAddress;
	}

	public void setPlannerAddress(String plannerAddress) {
		this.plannerAddress = plannerAddress;
	}

	public void setPlannerQTLevel(String plannerQTLevel) {
		this.plannerQTLevel = plannerQTLevel;
	}

	public void setPlannerFinaMax(String plannerFinaMax) {
		this.plannerFinaMax = plannerFinaMax;
	}

	public void setPlannerFinaMin(String plannerFinaMin) {
		this.plannerFinaMin = plannerFinaMin;
	}

	public void setPlannerCardMax(String plannerCardMax) {
		this.plannerCardMax = plannerCardMax;
	}

	public void setPlannerCardMin(String plannerCardMin) {
		this.plannerCardMin = plannerCardMin;
	}

	public void setPlannerGiveMax(String plannerGiveMax) {
		this.plannerGiveMax = plannerGiveMax;
	}

	public void setPlannerGiveMin(String plannerGiveMin) {
		this.plannerGiveMin = plannerGiveMin;
	}

	public void setPlannerSafeMax(String plannerSafeMax) {
		this.plannerSafeMax = plannerSafeMax;
	}

	public void setPlannerSafeMin(String plannerSafeMin) {
		this.plannerSafeMin = plannerSafeMin;
	}

	public void setPlannerContent(String plannerContent) {
		this.plannerContent = plannerContent;
	}

	public void setPlannerWork(String plannerWork) {
		this.plannerWork = plannerWork;
	}

	public void setPlannerTrade(String plannerTrade) {
		this.plannerTrade = plannerTrade;
	}

	public void setPlannerGood(String plannerGood) {
		this.plannerGood = plannerGood;
	}

	public void setPlannerMySay(String plannerMySay) {
		this.plannerMySay = plannerMySay;
	}

	public void setPlannerImgUrl(String plannerImgUrl) {
		this.plannerImgUrl = plannerImgUrl;
	}

	public void setPlannerState(String plannerState) {
		this.plannerState = plannerState;
	}

	public void setPlannerVipTime(String plannerVipTime) {
		this.plannerVipTime = plannerVipTime;
	}

	public void setPlannerInsertTime(String plannerInsertTime) {
		this.plannerInsertTime = plannerInsertTime;
	}

	public void setPlannerDing(String plannerDing) {
		this.plannerDing = plannerDing;
	}

	public void setPlannerS1(String plannerS1) {
		this.plannerS1 = plannerS1;
	}

	public void setPlannerF1(String plannerF1) {
		this.plannerF1 = plannerF1;
	}

	public void setPlannerZ1(String plannerZ1) {
		this.plannerZ1 = plannerZ1;
	}

	public String getPlannerBank() {
		return plannerBank;
	}

	public void setPlannerBank(String plannerBank) {
		this.plannerBank = plannerBank;
	}

	public String getPlannerMypic() {
		return plannerMypic;
	}

	public void setPlannerMypic(String plannerMypic) {
		this.plannerMypic = plannerMypic;
	}

	public String getPlannerUidString() {
		return plannerUidString;
	}

	public void setPlannerUidString(String plannerUidString) {
		this.plannerUidString = plannerUidString;
	}

	public String getPlannerPhone() {
		return plannerPhone;
	}

	public void setPlannerPhone(String plannerPhone) {
		this.plannerPhone = plannerPhone;
	}

	public void setPlannerTelPhone(String plannerTelPhone) {
		this.plannerTelPhone = plannerTelPhone;
	}

	/**
	 * The no-arg constructor leaves every field null. Callers fill it through the setters before
	 * putting it in an Intent.
	 */
	public FinaPlannerEntity() {
	}

	/**
	 * Used only by CREATOR. A Parcel has no field names, so this read sequence must match
	 * writeToParcel field for field. For example, adding a write after plannerId on that side
	 * alone would put its value into plannerFina and push every later field one place along.
	 */
	private FinaPlannerEntity(Parcel in) {
		plannerReName = in.readString();
		plannerId = in.readString();
		plannerFina = in.readString();
		plannerCard = in.readString();
		plannerUid = in.readString();
		plannerType = in.readString();
		plannerCompany = in.readString();
		plannerArea = in.readString();
		plannerJob = in.readString();
		plannerJobTime = in.readString();
		plannerXvalue = in.readString();
		plannerYvalue = in.readString();
		plannerAddress = in.readString();
		plannerQTLevel = in.readString();
		plannerFinaMax = in.readString();
		plannerFinaMin = in.readString();
		plannerCardMax = in.readString();
		plannerCardMin = in.readString();
		plannerGiveMax = in.readString();
		plannerGiveMin = in.readString();
		plannerSafeMax = in.readString();
		plannerSafeMin = in.readString();
		plannerContent = in.readString();
		plannerWork = in.readString();
		plannerTrade = in.readString();
		plannerGood = in.readString();
		plannerMySay = in.readString();
		plannerImgUrl = in.readString();
		plannerState = in.readString();
		plannerVipTime = in.readString();
		plannerInsertTime = in.readString();
		plannerDing = in.readString();
		plannerS1 = in.readString();
		plannerF1 = in.readString();
		plannerZ1 = in.readString();
		plannerBank = in.readString();
		plannerMypic = in.readString();
		plannerUidString = in.readString();
		plannerPhone = in.readString();
		plannerTelPhone = in.readString();
	}

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all forty fields in declaration order and does not consult flags. Any field added
	 * here needs a matching read at the same position in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(plannerReName);
		dest.writeString(plannerId);
		dest.writeString(plannerFina);
		dest.writeString(plannerCard);
		dest.writeString(plannerUid);
		dest.writeString(plannerType);
		dest.writeString(plannerCompany);
		dest.writeString(plannerArea);
		dest.writeString(plannerJob);
		dest.writeString(plannerJobTime);
		dest.writeString(plannerXvalue);
		dest.writeString(plannerYvalue);
		dest.writeString(plannerAddress);
		dest.writeString(plannerQTLevel);
		dest.writeString(plannerFinaMax);
		dest.writeString(plannerFinaMin);
		dest.writeString(plannerCardMax);
		dest.writeString(plannerCardMin);
		dest.writeString(plannerGiveMax);
		dest.writeString(plannerGiveMin);
		dest.writeString(plannerSafeMax);
		dest.writeString(plannerSafeMin);
		dest.writeString(plannerContent);
		dest.writeString(plannerWork);
		dest.writeString(plannerTrade);
		dest.writeString(plannerGood);
		dest.writeString(plannerMySay);
		dest.writeString(plannerImgUrl);
		dest.writeString(plannerState);
		dest.writeString(plannerVipTime);
		dest.writeString(plannerInsertTime);
		dest.writeString(plannerDing);
		dest.writeString(plannerS1);
		dest.writeString(plannerF1);
		dest.writeString(plannerZ1);
		dest.writeString(plannerBank);
		dest.writeString(plannerMypic);
		dest.writeString(plannerUidString);
		dest.writeString(plannerPhone);
		dest.writeString(plannerTelPhone);
	}

	/**
	 * The platform finds this field by the name CREATOR when unparceling, so it has to keep that
	 * name and stay public static final.
	 */
	public static final Parcelable.Creator<FinaPlannerEntity> CREATOR = new Parcelable.Creator<FinaPlannerEntity>() {
		public FinaPlannerEntity createFromParcel(Parcel in) {
			return new FinaPlannerEntity(in);
		}

		// Returns an array of nulls of the requested length, used when the platform unparcels an
		// array of planners.
		public FinaPlannerEntity[] newArray(int size) {
			return new FinaPlannerEntity[size];
		}
	};
}
