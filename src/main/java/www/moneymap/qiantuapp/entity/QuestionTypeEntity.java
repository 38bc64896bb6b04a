/*
 * Holds a question category's id and name plus its subcategories as UtilEntity items. The
 * subcategory list can be set but not read back here.
 */
package www.moneymap.qiantuapp.entity;

import java.util.ArrayList;

/**
 * 问题类型实体
 */
public class QuestionTypeEntity {
	private String questionTypeId;
	private String questionTypeName;
	private ArrayList<UtilEntity> questionTypeSon;

	public String getQuestionTypeId() {
		return questionTypeId;
	}

	public void setQuestionTypeId(String questionTypeId) {
		this.questionTypeId = questionTypeId;
	}

	public String getQuestionTypeName() {
		return questionTypeName;
	}

	public void setQuestionTypeName(String questionTypeName) {
		this.questionTypeName = questionTypeName;
	}

	public void setQuestionTypeSon(ArrayList<UtilEntity> questionTypeSon) {
		this.questionTypeSon = questionTypeSon;
	}

}
