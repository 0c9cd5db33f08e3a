/*
 * Exercises the education-admin screens: the tab header, teaching plan, exam sign-up and its
 * change form, exam results, graduation paper and exam times. Fragments are hosted in a bare
 * FragmentActivity, and major(id) stores DataBeanUtils.majorData first, since a4 shows that which
 * major is stored changes what the same fragment loads. List rows are measured and laid out by
 * hand in rows() so children exist without a real window, and nested lists are read by calling
 * rows() again on a row. Taps go through tap(), which waits out the 500 ms click guard, because
 * startServer only clears that guard once per test.
 */
package com.torvifen.edu_admin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torvifen.R
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.edu_admin.EduAdminFragment
import com.torvifen.ui.edu_admin.exam_sign_1002.EduAdminExamSign1002Fragment
import com.torvifen.ui.edu_admin.exam_sign_1002.change.EduAdminExamSign1002ChangeActivity
import com.torvifen.ui.edu_admin.examinationResults.ExaminationResultsFragment
import com.torvifen.ui.edu_admin.graduation.GraduationFragment
import com.torvifen.ui.edu_admin.graduation.MyPaperActivity
import com.torvifen.ui.edu_admin.graduation.UploadPaperActivity
import com.torvifen.ui.edu_admin.teachingPlan.TeachingPlanFragment
import com.torvifen.ui.edu_admin.time.ExaminationTimeFragment
import com.torvifen.ui.selectMajor.SelectMajorActivity
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.utils.DataBeanUtils
import com.torvifen.waitUntil
import com.torvifen.widget.KDTabLayout.KDTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EduAdminTest {

    @Before
    fun setUp() { startServer(); loginStudent("P1001") }

    /** Stores a seeded major as SelectMajorActivity does. */
    private fun major(id: Int) {
        // first throws NoSuchElementException if the seed has no major with that id.
        val m = StubServer.rows("allMajors").first { it["majorId"].asInt == id }
        // The TMajorApp arguments go in this order: school, class type name, major name, id, type,
        // version id, enter date.
        DataBeanUtils.majorData = TMajorApp(m["bkSchool"].asString, m["edtClassTypeName"].asString, m["majorName"].asString, id, m["type"].asString, m["versionId"].asInt, m["enterDate"].asString)
    }
    private fun <F : Fragment> host(f: F): F {
        // commitNow attaches the fragment before returning, so requireView works on the next line.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f
    }
    /**
     * measure(0, 0) passes UNSPECIFIED specs, then a 1080 by 5000 layout binds every row that fits
     * that height; the children are returned in layout order, and rows below 5000 px would be
     * missing.
     */
    private fun rows(root: View, id: Int): List<View> = root.findViewById<RecyclerView>(id).run { measure(0, 0); layout(0, 0, 1080, 5000); (0 until childCount).map { getChildAt(it) } }
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun tap(v: View) { Thread.sleep(510); v.performClick() } // ClickUtils lets one click through per 500 ms

    @Test
    fun a1_fourTabsAndTheMajorHeaderWhichOpensSelectMajor() {
        val f = host(EduAdminFragment())
        val v = f.requireView()
        waitUntil { text(v, R.id.tv_major).isNotEmpty() } // nothing stored: the last major of the list is taken
        // School and major are read from the last major of the seeded list, here 10002 and its
        // major name.
        assertEquals("电子商务" to "10002", text(v, R.id.tv_major) to text(v, R.id.tv_school))
        assertEquals("电子商务", DataBeanUtils.majorData.majorName)
        val tabs = v.findViewById<KDTabLayout>(R.id.tabLayout)
        // Tab labels are read from each tab's contentDescription.
        assertEquals(listOf("教学计划", "报考课程", "考试成绩", "我的毕业"), (0..3).map { tabs.getTabAt(it).contentDescription })
        assertEquals(4, v.findViewById<ViewPager2>(R.id.viewPager2).adapter!!.itemCount)
        // Tabs are clicked from the last to the first, so every click moves the pager away from
        // its current page and the check means something.
        listOf(3, 2, 1, 0).forEach { tabs.getTabAt(it).performClick(); assertEquals(it, v.findViewById<ViewPager2>(R.id.viewPager2).currentItem) }
        // The major header opens the major picker.
        v.findViewById<View>(R.id.cl).performClick()
        assertEquals(SelectMajorActivity::class.java.name, shadowOf(f.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun a2_teachingPlanGroupedByCourseTypeWithScoresAndPassMarks() {
        major(301)
        val f = host(TeachingPlanFragment())
        // The teaching plan loads asynchronously, so the adapter's data is awaited before rows are
        // read.
        waitUntil { f.eduAdminAdapter.data.isNotEmpty() }
        // Courses are grouped by course type, each group with its course count: two public basics
        // and one core course.
        assertEquals(listOf("公共基础课" to 2, "专业核心课" to 1), f.eduAdminAdapter.data.map { it.courseTypeName to it.count })
        val group = rows(f.requireView(), R.id.recyclerView)[0]
        // The group shows its count in brackets, matching the 2 above.
        assertEquals("(2)", text(group, R.id.tv_curriculum_count))
        // The second course inside the first group is taken from that group's own nested list.
        val english = rows(group, R.id.recyclerView)[1]
        assertEquals(listOf("英语（二）", "00015", "52", "14学分"), listOf(R.id.tv_name, R.id.tv_curriculum_code, R.id.tv_scores, R.id.tv_credit).map { text(english, it) })
        // The score icon shows on this course's row.
        assertEquals(View.VISIBLE, english.findViewById<View>(R.id.iv_scores_type).visibility)
    }

    @Test
    fun a3_examSignUpShowsThePeriodsBatchesAndStoresTheConfirmation() {
        major(301)
        val f = host(EduAdminExamSign1002Fragment())
        waitUntil { f.mAdapter!!.data.isNotEmpty() }
        val v = f.requireView()
        // The exam period is shown from the first period the server returns.
        assertEquals("2025-04", text(v, R.id.tv_time))
        assertEquals(listOf("批次号B2504A", "批次号B2504B"), rows(v, R.id.recycler).map { text(it, R.id.tv_title) })
        assertEquals(listOf("待确认", "已结束"), rows(v, R.id.recycler).map { text(it, R.id.tv_status) })
        // Confirm stays disabled until a batch is checked.
        assertTrue(!v.findViewById<View>(R.id.btn_confirm).isEnabled)
        // Only the first batch, the one still waiting for confirmation, is checked.
        tap(rows(v, R.id.recycler)[0].findViewById(R.id.iv_check))
        tap(v.findViewById(R.id.btn_confirm))
        // Confirming sets StudentAck to 1 on that batch on the server, and the list then reloads
        // with the new status.
        waitUntil { StubServer.find("eduBatches", "BatchId", "B2504A")["StudentAck"].asInt == 1 }
        waitUntil { text(rows(v, R.id.recycler)[0], R.id.tv_status) == "已确认" }
    }

    private fun change(): EduAdminExamSign1002ChangeActivity {
        major(301)
        // The change form needs both the batch id and the exam date as extras.
        val i = Intent(RuntimeEnvironment.getApplication(), EduAdminExamSign1002ChangeActivity::class.java).putExtra("BATCH_ID", "B2504A").putExtra("EXAM_DATE", "2025-04")
        // The form is returned only after its units have loaded.
        return Robolectric.buildActivity(EduAdminExamSign1002ChangeActivity::class.java, i).setup().get().also { a -> waitUntil { a.mAdapter!!.data.isNotEmpty() } }
    }

    @Test
    fun a3_changeSendsTheChosenCoursesAndRemark() {
        val a = change()
        val root = a.window.decorView
        assertEquals(listOf("第一单元", "第二单元"), rows(root, R.id.recycler).map { text(it, R.id.tv_title) })
        // Tapping the second unit's header makes its course rows show in its nested list.
        tap(rows(root, R.id.recycler)[1].findViewById(R.id.cl_top))
        val unit2 = rows(root, R.id.recycler)[1]
        tap(rows(unit2, R.id.recycler)[0]) // locked: stays unchosen
        tap(rows(unit2, R.id.recycler)[1])
        a.findViewById<EditText>(R.id.et_edit).setText("请安排在上午")
        tap(a.findViewById(R.id.btn_confirm))
        waitUntil { a.isFinishing }
        assertEquals("请安排在上午", StubServer.find("eduBatches", "BatchId", "B2504A")["remark"].asString)
        // The last recorded UpdateExamData request is read, and the CourseId of each entry in its
        // data array is collected.
        val sent = StubServer.last("/MD/ExamByPeriod/UpdateExamData").body["data"].asJsonArray.map { it.asJsonObject["CourseId"].asInt }
        assertEquals(listOf(11, 22), sent)
    }

    @Test
    fun a3_aRemarkOver500CharactersIsRefused() {
        val a = change()
        // 600 characters are typed, but the field keeps only 500 and the counter shows the limit.
        a.findViewById<EditText>(R.id.et_edit).setText("考".repeat(600))
        assertEquals(500, a.findViewById<EditText>(R.id.et_edit).text.length)
        assertEquals("500/500", a.findViewById<TextView>(R.id.tv_edit_count).text.toString())
    }

    @Test
    fun a4_resultsByExamDateTermOrGraduation() {
        major(301)
        // Major 301 titles the results by exam date.
        var f = host(ExaminationResultsFragment())
        waitUntil { f.examinationResultsAdapter.data.isNotEmpty() }
        assertEquals("2024年10月", text(f.requireView(), R.id.tv_title))
        assertEquals(listOf("通过", "未通过"), rows(f.requireView(), R.id.recyclerView).map { text(it, R.id.tv_status) })
        // Major 401 titles the same screen by term instead.
        major(401)
        f = host(ExaminationResultsFragment())
        waitUntil { f.examinationResultsAdapter.data.isNotEmpty() }
        assertEquals("第1学期", text(f.requireView(), R.id.tv_title))
        // Major 302 shows a graduated status instead of a result list, so the wait below is on
        // that view's visibility, not on adapter data.
        major(302)
        f = host(ExaminationResultsFragment())
        waitUntil { f.requireView().findViewById<View>(R.id.tv_admission_status).visibility == View.VISIBLE }
        assertEquals("已毕业", text(f.requireView(), R.id.tv_admission_status))
    }

    @Test
    fun a5_graduationUploadThenPaperCardThenDefenceSignIn() {
        major(301)
        var f = host(GraduationFragment())
        // With no paper stored yet, only the empty-state button is visible.
        waitUntil { f.requireView().findViewById<View>(R.id.btn_empty).visibility == View.VISIBLE }
        f.requireView().findViewById<View>(R.id.btn_empty).performClick()
        assertEquals(UploadPaperActivity::class.java.name, shadowOf(f.requireActivity()).nextStartedActivity.component!!.className)

        val up = Robolectric.buildActivity(UploadPaperActivity::class.java).setup().get()
        // UploadPaperActivity starts a GET_CONTENT picker for a result as soon as it opens.
        val pick = shadowOf(up).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A small file is written to the cache so the picked content can be compared after upload.
        val file = File(up.cacheDir, "论文.pdf").apply { writeText("%PDF paper") }
        // Handing back the file URI sends the upload, and the screen then finishes.
        shadowOf(up).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil { up.isFinishing }
        val stored = StubServer.find("eduPapers", "majorName", "会计学")
        // The server stored the file's bytes at the path kept in filePath.
        assertEquals("%PDF paper", File(stored["filePath"].asString).readText())

        // A new fragment fetches again and now shows the paper card instead of the empty state.
        f = host(GraduationFragment())
        waitUntil { f.requireView().findViewById<View>(R.id.card).visibility == View.VISIBLE }
        assertEquals("自考", text(f.requireView(), R.id.tv_marker))
        f.requireView().findViewById<View>(R.id.card).performClick()
        assertEquals(MyPaperActivity::class.java.name, shadowOf(f.requireActivity()).nextStartedActivity.component!!.className)

        val my = Robolectric.buildActivity(MyPaperActivity::class.java).setup().get()
        waitUntil { my.findViewById<View>(R.id.btn_bottom).visibility == View.VISIBLE }
        assertEquals("进行中", my.findViewById<TextView>(R.id.tv_paper_state).text.toString())
        my.findViewById<View>(R.id.iv_cover).performClick()
        // The cover opens the paper's URL from the stored row.
        assertEquals(stored["paperUrl"].asString, shadowOf(my).nextStartedActivity.dataString)
        // The bottom button is the defence sign-in; it turns the state text to defended and sets
        // defenseStatus to 1.
        my.findViewById<View>(R.id.btn_bottom).performClick()
        waitUntil { my.findViewById<TextView>(R.id.tv_paper_state).text.toString() == "已答辩" }
        assertEquals(1, stored["defenseStatus"].asInt)
    }

    @Test
    fun a6_examinationTimeListsTheDaysOfTheFirstExamDate() {
        major(301)
        val f = host(ExaminationTimeFragment())
        waitUntil { f.examinationTimeAdapter.data.isNotEmpty() }
        // The title is the month of the first exam date, and its days are listed below it.
        assertEquals("2025年04月", text(f.requireView(), R.id.tv_title))
        val days = rows(f.requireView(), R.id.recyclerView)
        assertEquals(listOf("4月12日 周六", "4月13日 周日"), days.map { text(it, R.id.tv_day) })
        // The first day's sessions come from its own nested list.
        assertEquals(listOf("09:00-11:30", "14:30-17:00"), rows(days[0], R.id.recyclerView).map { text(it, R.id.tv_time) })
    }
}
