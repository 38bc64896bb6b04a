package www.moneymap.qiantuapp.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import www.moneymap.qiantuapp.R;

public class HanyuPinyinHelper {

	private StringBuffer buffer = new StringBuffer();

	private List<String> list = new ArrayList<String>();

	private Properties properties = new Properties();

	private boolean isSimple = false;
	
	private Context context;
	
	public HanyuPinyinHelper(Context context) {
		this.context = context;
		init();
	}
	
	public void init() {
        try {
        	InputStream in = new BufferedInputStream(context.getResources().openRawResource(R.raw.hanyu_pinyin));
        	properties.load(in);
        	in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
        
	}


	public String[] getHanyuPinyins(char c) {
		String[] arrayStrings = null; 
		int codePointOfChar = c;  
		String codepointHexStr = Integer.toHexString(codePointOfChar).toUpperCase();
		String codepointStr = (String) properties.get(codepointHexStr);

		// 字典中没有该字时返回 null
		if (codepointStr == null) {
			return null;
		}

		arrayStrings = codepointStr.split(","); 

		return arrayStrings;
	}

	/**
	 * 根据参数值生成拼音字符串
	 * @param source - 输入的汉字字符串
	 * @param isSimple - 是否简拼
	 * @return
	 */
	public List<String> hanyuPinYinConvert(String source, boolean isSimple){
		if(source!=null && !"".equals(source)){
			this.isSimple = isSimple;

			list.clear();
			buffer.delete(0, buffer.length());

			convert(0, source);

			return list;
		}

		return null;
	}
	
	/**
	 * 根据参数返回全拼、简拼
	 * @param source
	 * @return
	 */
	public List<String> hanyuPinYinConvert(String source){
		if(source!=null && !"".equals(source)){
			list.clear();
			buffer.delete(0, buffer.length());
			
			isSimple = true;
			
			convert(0, source);
			
			buffer.delete(0, buffer.length());
			
			isSimple = false;
			
			convert(0, source);
			
			return list;
		}

		return null;
	}
	

	private void convert(int index, String source) {
		if (index == source.length()) {
			String tmp = buffer.toString();
			if(!list.contains(tmp)){
				list.add(buffer.toString());
			}
		} else {
			char c = source.charAt(index);
			// 如果是汉字
			if ('〇' == c || (0x4e00 <= c && c <= 0x9fa5)) {
				String[] arrayStrings = getHanyuPinyins(c);
				if (arrayStrings == null) {
					buffer.append(c);
					convert(index + 1, source);
				}else if(arrayStrings.length==0){
					buffer.append(c);
					convert(index + 1, source);
				} else if (arrayStrings.length == 1) {//单读
					if (isSimple) {
						if(!"".equals(arrayStrings[0])){
							buffer.append(arrayStrings[0].charAt(0));
						}
					} else {
						buffer.append(arrayStrings[0]);
					}
					convert(index + 1, source);
				} else {//多读
					for (int i = 0; i < arrayStrings.length; i++) {
						int len = buffer.length();
						if (isSimple) {
							if(!"".equals(arrayStrings[i])){
								buffer.append(arrayStrings[i].charAt(0));
							}
						} else {
							buffer.append(arrayStrings[i]);
						}
						convert(index + 1, source);
						// 恢复到之前的状态，:-)是为控制输出可能产生的结果而做的删除
						buffer.delete(len, buffer.length());
					}
				}
			} else {
				buffer.append(c);
				convert(index + 1, source);
			}
		}
	}

}
