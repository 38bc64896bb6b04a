/*
 * Shows a risk-assessment result from a float score passed in the starting intent under "score".
 * onCreate reads the score, binds the views, then maps the score onto one of four investor types
 * with a description and fills the texts. Clicks open a detail screen carrying the chosen type,
 * restart the questionnaire, or close this screen.
 */
package www.moneymap.qiantuapp.licaiguihua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.manager.DisplayUtil;

/**
 * Serves as the click listener for all three buttons registered in initData.
 */
public class AnswerResultActivity extends Activity implements android.view.View.OnClickListener {
    private LinearLayout back;
    private TextView describle;
    private TextView scoreTv;
    private TextView contentTv;
    private LinearLayout detail;
    private LinearLayout again;
    /**
     * Read from the intent; it is 0 when the extra is absent, which falls in the first band.
     */
    private float score;// 总分数
    /**
     * Stays null when the score lies outside 0 to 10, because then no band in initData matches.
     */
    private String type;// 类型
    private String typeContent;// 类型分析描述
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licaiguihua_answer_result_layout);
        DisplayUtil.initSystemBar(this);
        try {
            score = getIntent().getFloatExtra("score", 0);
        } catch (NullPointerException e) {
            Toast.makeText(this, "数据有误", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (Exception e0) {
            e0.printStackTrace();
        }
        // initView must run first, since initData writes text into the views it looks up and
        // registers listeners on them.
        initView();
        initData();
    }

    private void initData() {
        System.out.println("-------score---------" + score);
        // Each band includes its upper bound: 4 gives the conservative type, 4.5 or 6 the steady
        // type, 6.5 the steady-leaning-active type and 10 the active type.
        if (score >= 0 && score <= 4) {// 稳健偏保守型(1)
            type = "稳健偏保守型投资人";
            typeContent = "您有比较有限的风险承受能力，对投资收益比较敏感，期望通过长期且持续的投资获得高于平均水平的回报。"
                    + "所以中低等级风险收益的投资品种比较适合您，适当回避风险的同时保证收益。";
        } else if (score > 4 && score <= 6) {// 稳健型(2)
            type = "稳健型投资人";
            typeContent = "您有一定的风险承受能力，对投资收益比较敏感，期望通过长期且持续的投资获得高于平均水平的回报，通常更注重十年甚至更长期限内的平均收益。"
                    + "所以中等风险收益的投资品种比较适合您，回避风险的同时有一定的收益保证。";
        } else if (score > 6 && score <= 8) {// 稳健偏积极型(3)
            type = "稳健偏积极型投资人";
            typeContent = "您有中高的风险承受能力，愿意承担可预见的投资风险去获取更多的收益，一般倾向于进行中短期投资。"
                    + "所以中高等级的风险收益投资品种比较适合您，以一定的可预见风险换取超额收益。";

        } else if (score > 8 && score <= 10) {// 积极型(4)
            type = "积极型投资人";
            typeContent = "您有较高的风险承受能力，是富有冒险精神的积极型选手。在投资收益波动的情况下，仍然保持积极进取的投资理念。"
                    + "短期内投资收益的下跌被您视为加注投资的利好机会。您适合从事灵活、风险与报酬都比较高的投资，不过要注意不要因一时的高报酬获利而将全部资金投入高风险操作，"
                    + "务必做好风险管理与资金调配工作。";
        }
        // The score is joined as a Java float, so an incoming 5 shows as "5.0".
        describle.setText("为了是您更好的了解测评结果，经过风险评估，您的稳定指数为" + score + "，属于"
                + type + "，具体结果如下");
        scoreTv.setText(score + "");
        contentTv.setText(typeContent);
        detail.setOnClickListener(this);
        again.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    private void initView() {
        back = (LinearLayout) findViewById(R.id.answer_result_back);
        describle = (TextView) findViewById(R.id.answer_result_title);
        scoreTv = (TextView) findViewById(R.id.answer_result_score);
        contentTv = (TextView) findViewById(R.id.answer_result_content);
        detail = (LinearLayout) findViewById(R.id.answer_result_detail);
        again = (LinearLayout) findViewById(R.id.answer_result_again);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.answer_result_back:
                finish();
                break;
            case R.id.answer_result_detail:
                // Carries the type label, which is null when no band matched.
                Intent intent = new Intent(getApplicationContext(), LiCaiGuiHuaResultActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.answer_result_again:
                Intent againIntent = new Intent(getApplicationContext(), VoteSubmitActivity.class);
                startActivity(againIntent);
                // Finishing here keeps this old result off the back stack once the retake screen
                // is left.
                finish();
                break;
            default:
                break;
        }
    }
}
