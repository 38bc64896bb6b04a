package www.moneymap.qiantuapp.parse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.entity.QuestionEntity;

public class QuestionInfoParse {
	private static String state;
	
	public static ArrayList<QuestionEntity> parse(String JsonStr){
		ArrayList<QuestionEntity> questionList = new ArrayList<QuestionEntity>();
		

		if(JsonStr != null && !JsonStr.equals("")){

		try {

			JSONObject jsonenty1 = new JSONObject(JsonStr);
			
			state = jsonenty1.getString("state");
			if ("success".equals(state)) {//key=success
				
				String info = jsonenty1.getString("result");
					
				JSONObject jsonenty = new JSONObject(info);
				
				JSONArray jsonArray = jsonenty.getJSONArray("data");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);

				
					QuestionEntity question=new QuestionEntity();
					
					question.setQusetionName(jsonObject.getString("title"));
					question.setReplyNum(jsonObject.getInt("resum"));
					question.setQuestionTime(jsonObject.getString("inserttime"));
					

					
					questionList.add(question);
				}
			}
			} catch (JSONException e) {
				e.printStackTrace();
				questionList = null;// 数据有误时和没有数据一样返回 null，不返回半截列表
			}
		}else{
			questionList = null;
		}
		return questionList;
	}
}
