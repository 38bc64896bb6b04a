package www.moneymap.qiantuapp.parse;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.entity.UserEntity;

public class UserDataParse {
	
	/**
	 * 从 json 字符串得到用户信息的方法
	 * @param result 返回的json字符串
	 * @return 用户信息实体类
	 */
	public static UserEntity getUserInfo(String result){
		UserEntity userEnt;
		
		try {
			JSONObject jsonenty = new JSONObject(result);
			userEnt = new UserEntity();
			userEnt.setUserId(jsonenty.getString("Id"));
			userEnt.setUsername(jsonenty.getString("Name"));
			userEnt.setPassword(jsonenty.getString("PassWord"));
			userEnt.setUserTelephone(jsonenty.getString("TelPhone"));
			userEnt.setUserPhone(jsonenty.getString("Phone"));
			userEnt.setUserQQ(jsonenty.getString("Qq"));
			userEnt.setUserWeiXin(jsonenty.getString("WeiXin"));
			userEnt.setUserEmail(jsonenty.getString("Email"));
			userEnt.setUserRealName(jsonenty.getString("RealName"));
			userEnt.setUserCard(jsonenty.getString("Card"));
			userEnt.setUserSex(jsonenty.getString("Sex"));
			userEnt.setUserBirthday(jsonenty.getString("Birthday"));
			userEnt.setUserOld(jsonenty.getString("Old"));
			userEnt.setUserFax(jsonenty.getString("Fax"));
			userEnt.setUserAddress(jsonenty.getString("Address"));
			userEnt.setUserCompanyAddress(jsonenty.getString("ComAddress"));
			userEnt.setUserServiceAdd(jsonenty.getString("ServiceAdd"));
			userEnt.setUserNumber(jsonenty.getString("Number"));
			userEnt.setUserType(jsonenty.getString("Type"));
			userEnt.setUserCompany(jsonenty.getString("Company"));
			userEnt.setUserJob(jsonenty.getString("Job"));
			userEnt.setUserImageurl(jsonenty.getString("Mypic"));
			userEnt.setUserIncome(jsonenty.getString("Income"));
			userEnt.setUserIncomeWay(jsonenty.getString("IncomeWay"));
			userEnt.setUserStatus(jsonenty.getString("Status"));
			userEnt.setUserParent(jsonenty.getString("Parent"));
			userEnt.setUserRole(jsonenty.getString("Role"));
			userEnt.setUserLevel(jsonenty.getString("Level"));
			userEnt.setUserIntegral(jsonenty.getString("Integral"));
			userEnt.setUserMoney(jsonenty.getString("Money"));
			userEnt.setUserAuthPhone(jsonenty.getString("AuthPhone"));
			userEnt.setUserAuthEmail(jsonenty.getString("AuthEmail"));
			userEnt.setUserAuthCard(jsonenty.getString("AuthCard"));
			userEnt.setUserAuthMyCard(jsonenty.getString("AuthMyCard"));
			userEnt.setUserAuthCompany(jsonenty.getString("AuthCompany"));
			userEnt.setUserFirst(jsonenty.getString("First"));
			userEnt.setUserAfterTime(jsonenty.getString("AfterTime"));
			userEnt.setUserOneTime(jsonenty.getString("OneTime"));
			userEnt.setUserAfterIp(jsonenty.getString("AfterIp"));
			userEnt.setUserCreateTime(jsonenty.getString("CreateTime"));
			userEnt.setUserIdString(jsonenty.getString("idString"));
			userEnt.setUserNetName(jsonenty.getString("NetName"));
			userEnt.setUserDescription(jsonenty.getString("Description"));
		} catch (JSONException e) {
			e.printStackTrace();
			userEnt = null;
		}
		return userEnt;
	}
	
}
