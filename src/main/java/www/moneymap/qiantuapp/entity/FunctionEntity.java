/*
 * Pairs a function name with an int picture id; the id defaults to 0 and the name to null until
 * their setters run.
 */
package www.moneymap.qiantuapp.entity;

public class FunctionEntity {

	private String functionName;
	private int functionPictureId;

	public int getFunctionPictureId() {
		return functionPictureId;
	}

	public void setFunctionPictureId(int functionPictureId) {
		this.functionPictureId = functionPictureId;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}
}
