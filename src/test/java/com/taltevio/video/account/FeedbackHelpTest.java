package com.taltevio.video.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.stubserver.StubServer;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.ui.activity.FeedbackActivity;
import com.taltevio.video.ui.activity.H5Activity;
import com.taltevio.video.ui.activity.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Help: the FAQ list with its votes, the contact and feedback rows; the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackHelpTest {

    @Test
    public void faqAnswersExpandAndVotesReachTheServer() {
        StubServer server = TestServer.get();
        TestServer.loginAsGuest("help-device-01");
        // The count is read first because the server is shared and earlier tests may have voted;
        // slot 0 is the one the useful button raises.
        int useful = server.faqVotes("f1")[0];
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.rv_faq);
        // More than one child means the header and at least the first question are laid out.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 1);
        // The 6 items include section headers: child 0 is a header, child 1 the first question.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("账号问题", ((TextView) list.getChildAt(0).findViewById(R.id.tv_faq_header_title)).getText().toString());
        View first = list.getChildAt(1);
        assertEquals("如何登录账号？", ((TextView) first.findViewById(R.id.tv_faq_content_title)).getText().toString());
        View answer = first.findViewById(R.id.ll_faq_content_expand);
        assertEquals(View.GONE, answer.getVisibility());
        // Answers start collapsed, and the title row expands them.
        first.findViewById(R.id.ll_faq_content_title).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());

        first.findViewById(R.id.tv_useful).performClick();
        TestServer.waitUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(useful + 1, server.faqVotes("f1")[0]);
        // After one vote neither button takes clicks, and the chosen one keeps the selected
        // background.
        assertFalse(first.findViewById(R.id.tv_useful).isClickable());
        assertFalse(first.findViewById(R.id.tv_useless).isClickable());
        assertEquals(R.drawable.bg_btn_faq_feedback_selected,
                shadowOf(first.findViewById(R.id.tv_useful).getBackground()).getCreatedFromResId());

        help.findViewById(R.id.tv_contact_service).performClick();
        Intent contact = shadowOf(help).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), contact.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "h5/contact", contact.getStringExtra("url"));
        help.findViewById(R.id.rl_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsBothFieldsAndIsStored() {
        StubServer server = TestServer.get();
        TestServer.loginAsGuest("feedback-device-01");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText desc = feedback.findViewById(R.id.et_desc);
        EditText phone = feedback.findViewById(R.id.et_phone);
        TextView counter = feedback.findViewById(R.id.tv_text_num);
        View submit = feedback.findViewById(R.id.tv_commit_btn);

        phone.setText("13800003333");
        // Submit needs both fields: the phone alone leaves it disabled, and clearing the
        // description disables it again.
        assertFalse(submit.isEnabled());
        desc.setText("播放时卡顿");
        // The counter counts characters: a five-character description shows 5.
        assertEquals("5", counter.getText().toString());
        assertTrue(submit.isEnabled());
        desc.setText("");
        assertEquals("0", counter.getText().toString());
        assertFalse(submit.isEnabled());
        desc.setText("播放时卡顿");

        // The server keeps feedback from other tests, so the new entry is expected at index
        // before.
        int before = server.feedback().size();
        submit.performClick();
        TestServer.waitUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> stored = server.feedback();
        assertEquals(before + 1, stored.size());
        assertEquals("播放时卡顿", stored.get(before).get("content"));
        assertEquals("13800003333", stored.get(before).get("phone"));
        // The form closes after a delay: still open at the toast, finished after 1 s of looper
        // time.
        assertFalse(feedback.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(feedback.isFinishing());
    }
}
