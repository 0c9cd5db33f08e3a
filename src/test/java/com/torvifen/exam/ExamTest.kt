/*
 * Covers the online-exam flow: the exam list of a course, the exam record screen, taking and
 * submitting a paper, attachments, outside links, the result screen's error book and question
 * feedback. examSession adds an inactive session row and makes the accredit GET through OkGo so
 * that later screens send the session cookie. openPaper reopens record UE9001 as unsubmitted with
 * client judging on, then waits for the timer, and the paper tests drive the activity through its
 * own methods such as SaveItem, submitPaper and enterPainterApp. Private fields are read by
 * reflection where the test needs the WebView or the current attachment question.
 */
package com.torvifen.exam

import com.torvifen.pickImage
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.lzy.okgo.OkGo
import com.torvifen.R
import com.torvifen.loginStudent
import com.torvifen.oldexam.activity.ExamFinishedActivity
import com.torvifen.oldexam.activity.ExamPaperActivity
import com.torvifen.oldexam.activity.ExamResultActivity
import com.torvifen.oldexam.activity.PaperEBaseActivity
import com.torvifen.oldexam.activity.FeedBackActivity
import com.torvifen.oldexam.bean.ExamBean
import com.torvifen.startServer
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.study.ExamListActivity
import com.torvifen.ui.study.NewExamActivity
import com.torvifen.waitUntil
import com.torvifen.oldexam.utils.SDCardUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ExamTest {
    /**
     * A getter, so the application context is fetched again on each use.
     */
    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        startServer()
        loginStudent()
    }

    /** The session cookie the accredit GET sets, as ExamListActivity gets it. */
    private fun examSession() {
        // The sid matches the ticket in the accredit URL below, and the row starts inactive.
        val s = JsonObject().apply { addProperty("sid", "S-test"); addProperty("personId", "P1001"); addProperty("active", false) }
        StubServer.table("oeSessions").add(s)
        // The call runs on its own thread and join waits for it, so the cookie is in place before
        // the test goes on; close releases the response.
        Thread { OkGo.get("https://online-exam.example/exam-admin/accredit?ticket=S-test&ct=client").execute().close() }.apply { start(); join() }
    }

    /**
     * Only the course code changes between tests: M01 has exams on the server, M99 has none.
     */
    private fun course(code: String) = TExamCourse("2026-06-30", "3", "", "", "高等数学", "2026-01-01", "", "", "", 0, 0, false,
        null, null, null, "", "", "", "", "", "", "", "1", code, "", "", "1", "60", 0)

    /**
     * Measuring and laying out binds holders; it is called again inside waits so rows that arrive
     * later get bound too.
     */
    private fun rows(a: android.app.Activity) = a.findViewById<RecyclerView>(R.id.recyclerView).also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }

    /**
     * The !! fails if the row at pos is not bound yet, so callers wait for a bound holder first.
     */
    private fun text(rv: RecyclerView, pos: Int, id: Int) = rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun e1_examListShowsModuleExams() {
        val a = Robolectric.buildActivity(ExamListActivity::class.java, Intent(ctx, ExamListActivity::class.java).putExtra("data", course("M01"))).setup().get()
        val rv = rows(a)
        // Both the count and a bound first row are awaited, as data and layout arrive separately.
        waitUntil { rv.adapter!!.itemCount == 2 && rows(a).findViewHolderForAdapterPosition(0) != null }
        assertEquals("高等数学 阶段测验", text(rv, 0, R.id.tv_title))
        // The first exam shows two attempts left.
        assertEquals("剩余考试次数:2", text(rv, 0, R.id.tv_number))
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.layout_item).performClick()
        assertEquals(NewExamActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun e1_unknownModuleShowsServerMessage() {
        Robolectric.buildActivity(ExamListActivity::class.java, Intent(ctx, ExamListActivity::class.java).putExtra("data", course("M99"))).setup()
        // With no module found, the server's message is shown as a toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "未找到考试模块" }
    }

    /**
     * maxExamNum caps the attempts for this exam at 3.
     */
    private fun examBean(id: Long) = ExamBean().apply { examId = id; examTitle = "高等数学 阶段测验"; limitTime = "60"; maxExamNum = 3 }

    @Test
    fun e2_recordsAndStartContinueView() {
        examSession()
        // Marking UE9001 unsubmitted gives its record a continue button that leads back into the
        // paper.
        StubServer.find("oeUserExams", "id", "UE9001").addProperty("submitted", false)
        val a = Robolectric.buildActivity(NewExamActivity::class.java, Intent(ctx, NewExamActivity::class.java).putExtra("data", examBean(101))).setup().get()
        val rv = rows(a)
        waitUntil { rv.adapter!!.itemCount == 1 && rows(a).findViewHolderForAdapterPosition(0) != null }
        assertEquals("第1次考试", text(rv, 0, R.id.tv_title))
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btn_continue).performClick()
        var started: Intent? = null
        // nextStartedActivity removes the Intent it returns, so the loop keeps its result in
        // started instead of calling it twice.
        waitUntil { started = shadowOf(a).nextStartedActivity; started != null }
        assertEquals(ExamPaperActivity::class.java.name, started!!.component!!.className)
        // The paper URL ends with the user-exam id being continued.
        assertTrue(started!!.getStringExtra("url")!!.endsWith("/paper/json/UE9001"))
        // The main button starts a new attempt, which adds a second user-exam row on the server.
        a.findViewById<android.view.View>(R.id.button).performClick()
        waitUntil { started = shadowOf(a).nextStartedActivity; started != null }
        assertEquals("高等数学 阶段测验", started!!.getStringExtra("examName"))
        assertEquals(2, StubServer.rows("oeUserExams").size)
        // The view button of the record opens the result screen.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btn_look).performClick()
        assertEquals(ExamResultActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun e3_takeSaveSubmitShowsScore() {
        val a = openPaper()
        a.SaveItem("1001", "1001", "A")
        // Question 1002 takes several choices, given as one string.
        a.SaveItem("1002", "1002", "CA")
        // SaveItem sends each answer to the server, and the first one is awaited there before
        // submitting.
        waitUntil { StubServer.find("oeUserExams", "id", "UE9001").getAsJsonObject("answers").get("1001")?.asString == "A" }
        a.submitPaper(false)
        var started: Intent? = null
        waitUntil { started = shadowOf(a).nextStartedActivity; started != null }
        // The server scores the two saved answers at 80.
        assertEquals(80f, StubServer.find("oeUserExams", "id", "UE9001").get("score").asFloat)
        // the app judged the same answers itself
        assertEquals("80.0", StubServer.last("/exam/student/exam/submit/UE9001")!!.str("score"))
        val f = Robolectric.buildActivity(ExamFinishedActivity::class.java, started).setup().get()
        // The finished screen loads the score and shows it.
        waitUntil { f.findViewById<TextView>(R.id.tv_score).text.toString() == "得分：80.0" }
    }

    @Test
    fun e3_attachmentOpensFromThePaperAndTheResult() {
        val a = openPaper()
        // the student goes on to the text question, answers it, then adds two photos
        val current = PaperEBaseActivity::class.java.getDeclaredField("currentAttachQuestionId").apply { isAccessible = true }
        val qid = "1003"
        // Each pass clicks next while another question is current, and waitUntil idles the looper
        // between passes until 1003 is reached.
        waitUntil { if (current.get(a) != qid) a.findViewById<android.view.View>(R.id.img_next).performClick(); current.get(a) == qid }
        a.SaveItem(qid, qid, "极限")
        // Each image is 300 bytes, and the multiplier i makes the two contents differ so each
        // download can be matched to its source.
        val imgs = (1..2).map { i -> File.createTempFile("attach", ".png").apply { writeBytes(ByteArray(300) { (it * i).toByte() }) } }
        // The names expected on the server are tmp/P1001/ followed by each temp file's name.
        val names = imgs.map { "tmp/P1001/" + it.name }
        for ((img, name) in imgs.zip(names)) {
            // Each pass opens the picker for the question, hands it one file, and waits until that
            // upload's name shows in the answer, so the two uploads do not overlap.
            a.enterPainterApp("q_$qid")
            pickImage(img)
            waitUntil { a.getUserAnswer(qid)?.contains(name) == true }
        }
        // The stored answer holds the text and both file names, joined by a comma.
        assertEquals("{\"answer\":\"极限\",\"file\":\"${names.joinToString(",")}\"}", a.getUserAnswer(qid))
        a.downloadAttachFile("/exam/${names[0]}", imgs[0].name)
        // The download goes to the exam folder from SDCardUtils under the given name, and its
        // bytes are compared with the source.
        val onPaper = File(SDCardUtils.SDPath(a, "exam") + imgs[0].name)
        waitUntil { onPaper.exists() && onPaper.readBytes().contentEquals(imgs[0].readBytes()) }
        a.submitPaper(false)
        waitUntil { StubServer.last("/exam/student/exam/submit/UE9001") != null }
        // On submit the server keeps the file names for the question.
        assertEquals(names.joinToString(","), StubServer.find("oeUserExams", "id", "UE9001").getAsJsonObject("files").get(qid)?.asString)
        // The app judged this paper at 40 and sent that score.
        assertEquals("40.0", StubServer.last("/exam/student/exam/submit/UE9001")!!.str("score"))

        val r = Robolectric.buildActivity(ExamResultActivity::class.java, paperIntent(ExamResultActivity::class.java)).setup().get()
        waitUntil { r.getUserAnswer(qid)?.contains(names[1]) == true }
        // Here the server name is also the local name, so the file lands under tmp/P1001/ inside
        // the exam folder.
        r.downloadAttachFile("/exam/${names[1]}", names[1])
        val onResult = File(SDCardUtils.SDPath(r, "exam") + names[1])
        waitUntil { onResult.exists() && onResult.readBytes().contentEquals(imgs[1].readBytes()) }
    }

    @Test
    fun e3_outsideLinkOpensInTheBrowser() {
        val a = openPaper()
        // The paper's WebView is a private field of PaperEBaseActivity.
        val wv = PaperEBaseActivity::class.java.getDeclaredField("wv_examContent").apply { isAccessible = true }.get(a) as WebView
        // A link outside the exam server starts a view Intent with that URI and is not loaded in
        // the WebView.
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, "https://news.example/today")
        assertEquals(Uri.parse("https://news.example/today"), shadowOf(a).nextStartedActivity.data)
        assertNotEquals("https://news.example/today", shadowOf(wv).lastLoadedUrl)
        // A link on the exam server's exam path is loaded in the WebView itself.
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, "https://online-exam.example/exam/help.html")
        assertEquals("https://online-exam.example/exam/help.html", shadowOf(wv).lastLoadedUrl)
    }

    /** The paper of UE9001, reopened for taking on a client-judged exam (its timer running). */
    private fun openPaper(): ExamPaperActivity {
        examSession()
        StubServer.find("oeUserExams", "id", "UE9001").addProperty("submitted", false)
        // clientJudge makes the app score the paper itself, which e3 checks through the score
        // field of the submit request.
        StubServer.find("oeExams", "examId", 101).addProperty("clientJudge", true)
        // The preference is committed before the activity opens, so it is already stored when the
        // paper loads.
        ctx.getSharedPreferences("userexam", 0).edit().putBoolean("33", true).commit()
        val a = Robolectric.buildActivity(ExamPaperActivity::class.java, paperIntent(ExamPaperActivity::class.java)).setup().get()
        // The timer shows once the paper has loaded for taking.
        waitUntil { a.findViewById<TextView>(R.id.tv_exam_timer).visibility == android.view.View.VISIBLE }
        return a
    }

    /**
     * The url gives the paper's JSON, scope the exam server path, and examName the title.
     */
    private fun paperIntent(c: Class<*>) = Intent(ctx, c).putExtra("url", "https://online-exam.example/exam-admin/home/my/exam/paper/json/UE9001")
        .putExtra("scope", "https://online-exam.example/exam").putExtra("examName", "高等数学 阶段测验")

    @Test
    fun e4_resultAddsToErrorBook() {
        examSession()
        val a = Robolectric.buildActivity(ExamResultActivity::class.java, paperIntent(ExamResultActivity::class.java)).setup().get()
        // Both the user's answer to 1001 and the answer key of 1002 are awaited, since they load
        // separately.
        waitUntil { a.getUserAnswer("1001") != null && a.getQuestionAnswer("1002") != null }
        // Question 1001 was answered right in the seed.
        assertTrue(a.getUserAnswer("1001")!!.contains("\"right\":\"true\""))
        // The join-error-book state starts off for this result.
        assertFalse(a.isShowJoinErrorBook())
        a.doErrorBookApi("1002", "{}")
        // The server gets one error-book row, and the screen marks 1002 as added.
        waitUntil { StubServer.rows("oeErrorBook").size == 1 && a.isAddErrorBook("1002") }
        assertEquals("已加入错题本", ShadowToast.getTextOfLatestToast())
        // A freshly opened result screen reads the error-book row and now shows the join state.
        val again = Robolectric.buildActivity(ExamResultActivity::class.java, paperIntent(ExamResultActivity::class.java)).setup().get()
        waitUntil { again.getUserAnswer("1001") != null }
        assertTrue(again.isShowJoinErrorBook())
    }

    private fun feedback(text: String): FeedBackActivity {
        val intent = Intent(ctx, FeedBackActivity::class.java).putExtra("userExamId", "UE9001").putExtra("questionId", "1001")
            .putExtra("server", "https://online-exam.example/exam-main")
        val a = Robolectric.buildActivity(FeedBackActivity::class.java, intent).setup().get()
        // Category 1 is chosen, and idling lets the spinner's selection callback run before the
        // text is typed.
        a.findViewById<android.widget.Spinner>(R.id.spinner).setSelection(1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        a.findViewById<EditText>(R.id.editText).setText(text)
        a.findViewById<android.view.View>(R.id.button_submit).performClick()
        return a
    }

    @Test
    fun e5_feedbackSendsCategoryAndText() {
        examSession()
        val a = feedback("选项B与C相同")
        waitUntil { a.isFinishing }
        val category = ctx.resources.getStringArray(R.array.feedback)[1]
        // The remark sent is the chosen category, a colon, then the text.
        assertEquals("$category:选项B与C相同", StubServer.rows("oeFeedback")[0].get("remark").asString)
    }

    @Test
    fun e5_emptyTextRefused() {
        examSession()
        val a = feedback("")
        waitUntil { ShadowToast.getTextOfLatestToast() == "请填写反馈内容" }
        // An empty text keeps the screen open and sends nothing to the server.
        assertTrue(!a.isFinishing && StubServer.rows("oeFeedback").isEmpty())
        // the second send after the error carries the category and the new text only
        a.findViewById<EditText>(R.id.editText).setText("解析有误")
        a.findViewById<android.view.View>(R.id.button_submit).performClick()
        waitUntil { a.isFinishing }
        // Only one feedback row exists, and it holds the second text only.
        assertEquals(ctx.resources.getStringArray(R.array.feedback)[1] + ":解析有误", StubServer.rows("oeFeedback")[0].get("remark").asString)
    }
}
