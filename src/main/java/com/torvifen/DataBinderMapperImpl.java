/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding instances for
 * 56 layouts, and answers the reverse and auxiliary lookups a DataBinderMapper must provide.
 * getDataBinder first translates a resource id into a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and insists the root view carries a tag. It then routes by (id - 1) /
 * 50 to one of two switch methods, which check the tag against one expected string and construct
 * the matching binding class. getLayoutId runs the other way, from tag string to resource id,
 * through InnerLayoutIdLookup. All tables are static, filled once in static initialisers, and only
 * read afterwards.
 */
package com.torvifen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvifen.databinding.ItemBrushQuestionsBindingImpl;
import com.torvifen.databinding.ItemEduAdminExaminationResultsBindingImpl;
import com.torvifen.databinding.ItemEduAdminGraduationBindingImpl;
import com.torvifen.databinding.ItemNewHomeBindingImpl;
import com.torvifen.databinding.ItemNewaiCourseBindingImpl;
import com.torvifen.databinding.ItemQaListBindingImpl;
import com.torvifen.databinding.ItemTopBindingImpl;
import com.torvifen.databinding.NewaiItemMajorBindingImpl;
import com.torvifen.databinding.RvChangeMajorInfoOldOrderBindingImpl;
import com.torvifen.databinding.RvClassTeacherCardBindingImpl;
import com.torvifen.databinding.RvCustomerServiceBindingImpl;
import com.torvifen.databinding.RvCwsListBindingImpl;
import com.torvifen.databinding.RvEduAdminExamSign1002BindingImpl;
import com.torvifen.databinding.RvEduAdminExamSign1002DayBindingImpl;
import com.torvifen.databinding.RvEduAdminExamSign1002TimeBindingImpl;
import com.torvifen.databinding.RvEduAdminExamSignChange1002BindingImpl;
import com.torvifen.databinding.RvEduAdminExamSignChangeCourse1002BindingImpl;
import com.torvifen.databinding.RvErrorExamListBindingImpl;
import com.torvifen.databinding.RvFirstPageBindingImpl;
import com.torvifen.databinding.RvFirstpageServicePhonePopBindingImpl;
import com.torvifen.databinding.RvHomeCourseLearningInfoItem2BindingImpl;
import com.torvifen.databinding.RvHomeLastStudyItemBindingImpl;
import com.torvifen.databinding.RvHomePdfBindingImpl;
import com.torvifen.databinding.RvHomeStudentFile2BindingImpl;
import com.torvifen.databinding.RvImageBindingImpl;
import com.torvifen.databinding.RvLiveCalendar4dayListBindingImpl;
import com.torvifen.databinding.RvLiveCalendarListBindingImpl;
import com.torvifen.databinding.RvLiveCourseListBindingImpl;
import com.torvifen.databinding.RvLiveFace2faceBindingImpl;
import com.torvifen.databinding.RvLiveList2BindingImpl;
import com.torvifen.databinding.RvLiveListBindingImpl;
import com.torvifen.databinding.RvLivePlaybackInfoBindingImpl;
import com.torvifen.databinding.RvLivePlaybackReplayPopBindingImpl;
import com.torvifen.databinding.RvLiveResourceBindingImpl;
import com.torvifen.databinding.RvOfflineClassSignInLogBindingImpl;
import com.torvifen.databinding.RvOrderAllBindingImpl;
import com.torvifen.databinding.RvOrderInfoBindingImpl;
import com.torvifen.databinding.RvOrderPayableBindingImpl;
import com.torvifen.databinding.RvOrderPayableItemBindingImpl;
import com.torvifen.databinding.RvOrderPayableV2BindingImpl;
import com.torvifen.databinding.RvOrderStudentCreateBindingImpl;
import com.torvifen.databinding.RvOrderStudentCreateConfirmBindingImpl;
import com.torvifen.databinding.RvOrderStudentCreateConfirmItemBindingImpl;
import com.torvifen.databinding.RvOrderStudentCreateItemBindingImpl;
import com.torvifen.databinding.RvOrderStudentCreateV2BindingImpl;
import com.torvifen.databinding.RvPopListChangeBindingImpl;
import com.torvifen.databinding.RvReceiptBindingImpl;
import com.torvifen.databinding.RvStudyReportInfoBindingImpl;
import com.torvifen.databinding.RvStudyReportList2BindingImpl;
import com.torvifen.databinding.ToolbarChangeEduBindingImpl;
import com.torvifen.databinding.ToolbarChangeEduNobgBindingImpl;
import com.torvifen.databinding.ToolbarTitleCenter2BindingImpl;
import com.torvifen.databinding.ToolbarTitleCenterBindingImpl;
import com.torvifen.databinding.ToolbarTitleCenterWhite2BindingImpl;
import com.torvifen.databinding.VpitemMine1BindingImpl;
import com.torvifen.databinding.VpitemMine2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every lookup reads static tables, so all instances behave alike
 * and one can serve any number of calls. It resolves only the 56 layouts listed below and names
 * the base adapters library's mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids number the layouts densely from 1 to 56. The value, not the name, decides which
   * switch method builds the binding: ids 1 to 50 go to internalGetViewDataBinding0 and 51 to 56
   * go to internalGetViewDataBinding1, so renumbering or inserting a layout must keep the switch
   * cases in step with that split. Zero is never used, because the lookup table reports a missing
   * key as 0.
   */
  private static final int LAYOUT_ITEMBRUSHQUESTIONS = 1;

  private static final int LAYOUT_ITEMEDUADMINEXAMINATIONRESULTS = 2;

  private static final int LAYOUT_ITEMEDUADMINGRADUATION = 3;

  private static final int LAYOUT_ITEMNEWHOME = 4;

  private static final int LAYOUT_ITEMNEWAICOURSE = 5;

  private static final int LAYOUT_ITEMQALIST = 6;

  private static final int LAYOUT_ITEMTOP = 7;

  private static final int LAYOUT_NEWAIITEMMAJOR = 8;

  private static final int LAYOUT_RVCHANGEMAJORINFOOLDORDER = 9;

  private static final int LAYOUT_RVCLASSTEACHERCARD = 10;

  private static final int LAYOUT_RVCUSTOMERSERVICE = 11;

  private static final int LAYOUT_RVCWSLIST = 12;

  private static final int LAYOUT_RVEDUADMINEXAMSIGN1002 = 13;

  private static final int LAYOUT_RVEDUADMINEXAMSIGN1002DAY = 14;

  private static final int LAYOUT_RVEDUADMINEXAMSIGN1002TIME = 15;

  private static final int LAYOUT_RVEDUADMINEXAMSIGNCHANGE1002 = 16;

  private static final int LAYOUT_RVEDUADMINEXAMSIGNCHANGECOURSE1002 = 17;

  private static final int LAYOUT_RVERROREXAMLIST = 18;

  private static final int LAYOUT_RVFIRSTPAGE = 19;

  private static final int LAYOUT_RVFIRSTPAGESERVICEPHONEPOP = 20;

  private static final int LAYOUT_RVHOMECOURSELEARNINGINFOITEM2 = 21;

  private static final int LAYOUT_RVHOMELASTSTUDYITEM = 22;

  private static final int LAYOUT_RVHOMEPDF = 23;

  private static final int LAYOUT_RVHOMESTUDENTFILE2 = 24;

  private static final int LAYOUT_RVIMAGE = 25;

  private static final int LAYOUT_RVLIVECALENDAR4DAYLIST = 26;

  private static final int LAYOUT_RVLIVECALENDARLIST = 27;

  private static final int LAYOUT_RVLIVECOURSELIST = 28;

  private static final int LAYOUT_RVLIVEFACE2FACE = 29;

  private static final int LAYOUT_RVLIVELIST = 30;

  private static final int LAYOUT_RVLIVELIST2 = 31;

  private static final int LAYOUT_RVLIVEPLAYBACKINFO = 32;

  private static final int LAYOUT_RVLIVEPLAYBACKREPLAYPOP = 33;

  private static final int LAYOUT_RVLIVERESOURCE = 34;

  private static final int LAYOUT_RVOFFLINECLASSSIGNINLOG = 35;

  private static final int LAYOUT_RVORDERALL = 36;

  private static final int LAYOUT_RVORDERINFO = 37;

  private static final int LAYOUT_RVORDERPAYABLE = 38;

  private static final int LAYOUT_RVORDERPAYABLEITEM = 39;

  private static final int LAYOUT_RVORDERPAYABLEV2 = 40;

  private static final int LAYOUT_RVORDERSTUDENTCREATE = 41;

  private static final int LAYOUT_RVORDERSTUDENTCREATECONFIRM = 42;

  private static final int LAYOUT_RVORDERSTUDENTCREATECONFIRMITEM = 43;

  private static final int LAYOUT_RVORDERSTUDENTCREATEITEM = 44;

  private static final int LAYOUT_RVORDERSTUDENTCREATEV2 = 45;

  private static final int LAYOUT_RVPOPLISTCHANGE = 46;

  private static final int LAYOUT_RVRECEIPT = 47;

  private static final int LAYOUT_RVSTUDYREPORTINFO = 48;

  private static final int LAYOUT_RVSTUDYREPORTLIST2 = 49;

  /**
   * Value 50 is the last id the first switch method handles: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_TOOLBARCHANGEEDU = 50;

  /**
   * Value 51 is the first id routed to the second switch method: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_TOOLBARCHANGEEDUNOBG = 51;

  private static final int LAYOUT_TOOLBARTITLECENTER = 52;

  private static final int LAYOUT_TOOLBARTITLECENTER2 = 53;

  private static final int LAYOUT_TOOLBARTITLECENTERWHITE2 = 54;

  private static final int LAYOUT_VPITEMMINE1 = 55;

  /**
   * 56 is the highest id and equals the initial capacity given to both lookup tables; (56 - 1) /
   * 50 = 1 still lands it in the second method.
   */
  private static final int LAYOUT_VPITEMMINE2 = 56;

  /**
   * Maps each R.layout resource id to its dense internal id. SparseIntArray.get returns 0 for a
   * key that was never put, and getDataBinder reads that 0 as "not one of this mapper's layouts".
   * The capacity of 56 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. Each
    // of the 56 layouts gets one entry. A layout left out here makes getDataBinder return null for
    // it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brush_questions, LAYOUT_ITEMBRUSHQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edu_admin_examination_results, LAYOUT_ITEMEDUADMINEXAMINATIONRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edu_admin_graduation, LAYOUT_ITEMEDUADMINGRADUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_home, LAYOUT_ITEMNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newai_course, LAYOUT_ITEMNEWAICOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qa_list, LAYOUT_ITEMQALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top, LAYOUT_ITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newai_item_major, LAYOUT_NEWAIITEMMAJOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_change_major_info_old_order, LAYOUT_RVCHANGEMAJORINFOOLDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_class_teacher_card, LAYOUT_RVCLASSTEACHERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_customer_service, LAYOUT_RVCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_cws_list, LAYOUT_RVCWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_edu_admin_exam_sign_1002, LAYOUT_RVEDUADMINEXAMSIGN1002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_edu_admin_exam_sign_1002_day, LAYOUT_RVEDUADMINEXAMSIGN1002DAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_edu_admin_exam_sign_1002_time, LAYOUT_RVEDUADMINEXAMSIGN1002TIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_edu_admin_exam_sign_change_1002, LAYOUT_RVEDUADMINEXAMSIGNCHANGE1002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_edu_admin_exam_sign_change_course_1002, LAYOUT_RVEDUADMINEXAMSIGNCHANGECOURSE1002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_error_exam_list, LAYOUT_RVERROREXAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_first_page, LAYOUT_RVFIRSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_firstpage_service_phone_pop, LAYOUT_RVFIRSTPAGESERVICEPHONEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_course_learning_info_item2, LAYOUT_RVHOMECOURSELEARNINGINFOITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_last_study_item, LAYOUT_RVHOMELASTSTUDYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_pdf, LAYOUT_RVHOMEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_student_file2, LAYOUT_RVHOMESTUDENTFILE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_image, LAYOUT_RVIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_calendar4day_list, LAYOUT_RVLIVECALENDAR4DAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_calendar_list, LAYOUT_RVLIVECALENDARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_course_list, LAYOUT_RVLIVECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_face2face, LAYOUT_RVLIVEFACE2FACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_list, LAYOUT_RVLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_list2, LAYOUT_RVLIVELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_playback_info, LAYOUT_RVLIVEPLAYBACKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_playback_replay_pop, LAYOUT_RVLIVEPLAYBACKREPLAYPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_resource, LAYOUT_RVLIVERESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_offline_class_sign_in_log, LAYOUT_RVOFFLINECLASSSIGNINLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_all, LAYOUT_RVORDERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_info, LAYOUT_RVORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_payable, LAYOUT_RVORDERPAYABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_payable_item, LAYOUT_RVORDERPAYABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_payable_v2, LAYOUT_RVORDERPAYABLEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_student_create, LAYOUT_RVORDERSTUDENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_student_create_confirm, LAYOUT_RVORDERSTUDENTCREATECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_student_create_confirm_item, LAYOUT_RVORDERSTUDENTCREATECONFIRMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_student_create_item, LAYOUT_RVORDERSTUDENTCREATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_student_create_v2, LAYOUT_RVORDERSTUDENTCREATEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_pop_list_change, LAYOUT_RVPOPLISTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_receipt, LAYOUT_RVRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_study_report_info, LAYOUT_RVSTUDYREPORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_study_report_list2, LAYOUT_RVSTUDYREPORTLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_change_edu, LAYOUT_TOOLBARCHANGEEDU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_change_edu_nobg, LAYOUT_TOOLBARCHANGEEDUNOBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_title_center, LAYOUT_TOOLBARTITLECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_title_center2, LAYOUT_TOOLBARTITLECENTER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_title_center_white2, LAYOUT_TOOLBARTITLECENTERWHITE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpitem_mine1, LAYOUT_VPITEMMINE1);
    // Last of the 56 entries; its value, 56, is the highest internal id and is served by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpitem_mine2, LAYOUT_VPITEMMINE2);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string of the
   * form layout/<name>_0 and returns a new binding wrapping the given component and view. Any
   * other tag for that layout throws IllegalArgumentException naming the layout and the tag
   * received. An id without a case here falls through and yields null, which is what ids 51 to 56
   * would get if they were routed here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases are keyed by the internal id, not the resource id, so internalId must already have
    // been translated through INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId) {
      case  LAYOUT_ITEMBRUSHQUESTIONS: {
        // The constant is the receiver of equals, so a null tag fails the match and reaches the
        // throw instead of raising a NullPointerException; getDataBinder rejects null tags earlier
        // anyway. The match is exact: layout/item_brush_questions_0 passes, while any difference
        // in case or spacing does not.
        if ("layout/item_brush_questions_0".equals(tag)) {
          // A new binding object is created on every call; this mapper keeps no cache, so two
          // calls with the same view return two distinct objects.
          return new ItemBrushQuestionsBindingImpl(component, view);
        }
        // A view reached under this layout id but tagged for another layout ends here, so a
        // mismatched tag is reported instead of being bound to the wrong class.
        throw new IllegalArgumentException("The tag for item_brush_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDUADMINEXAMINATIONRESULTS: {
        if ("layout/item_edu_admin_examination_results_0".equals(tag)) {
          return new ItemEduAdminExaminationResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edu_admin_examination_results is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDUADMINGRADUATION: {
        if ("layout/item_edu_admin_graduation_0".equals(tag)) {
          return new ItemEduAdminGraduationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edu_admin_graduation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWHOME: {
        if ("layout/item_new_home_0".equals(tag)) {
          return new ItemNewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWAICOURSE: {
        if ("layout/item_newai_course_0".equals(tag)) {
          return new ItemNewaiCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newai_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQALIST: {
        if ("layout/item_qa_list_0".equals(tag)) {
          return new ItemQaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qa_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOP: {
        if ("layout/item_top_0".equals(tag)) {
          return new ItemTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWAIITEMMAJOR: {
        if ("layout/newai_item_major_0".equals(tag)) {
          return new NewaiItemMajorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for newai_item_major is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCHANGEMAJORINFOOLDORDER: {
        if ("layout/rv_change_major_info_old_order_0".equals(tag)) {
          return new RvChangeMajorInfoOldOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_change_major_info_old_order is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCLASSTEACHERCARD: {
        if ("layout/rv_class_teacher_card_0".equals(tag)) {
          return new RvClassTeacherCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_class_teacher_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCUSTOMERSERVICE: {
        if ("layout/rv_customer_service_0".equals(tag)) {
          return new RvCustomerServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCWSLIST: {
        if ("layout/rv_cws_list_0".equals(tag)) {
          return new RvCwsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_cws_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RVEDUADMINEXAMSIGN1002: {
        if ("layout/rv_edu_admin_exam_sign_1002_0".equals(tag)) {
          return new RvEduAdminExamSign1002BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_edu_admin_exam_sign_1002 is invalid. Received: " + tag);
      }
      case  LAYOUT_RVEDUADMINEXAMSIGN1002DAY: {
        if ("layout/rv_edu_admin_exam_sign_1002_day_0".equals(tag)) {
          return new RvEduAdminExamSign1002DayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_edu_admin_exam_sign_1002_day is invalid. Received: " + tag);
      }
      case  LAYOUT_RVEDUADMINEXAMSIGN1002TIME: {
        if ("layout/rv_edu_admin_exam_sign_1002_time_0".equals(tag)) {
          return new RvEduAdminExamSign1002TimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_edu_admin_exam_sign_1002_time is invalid. Received: " + tag);
      }
      case  LAYOUT_RVEDUADMINEXAMSIGNCHANGE1002: {
        if ("layout/rv_edu_admin_exam_sign_change_1002_0".equals(tag)) {
          return new RvEduAdminExamSignChange1002BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_edu_admin_exam_sign_change_1002 is invalid. Received: " + tag);
      }
      case  LAYOUT_RVEDUADMINEXAMSIGNCHANGECOURSE1002: {
        if ("layout/rv_edu_admin_exam_sign_change_course_1002_0".equals(tag)) {
          return new RvEduAdminExamSignChangeCourse1002BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_edu_admin_exam_sign_change_course_1002 is invalid. Received: " + tag);
      }
      case  LAYOUT_RVERROREXAMLIST: {
        if ("layout/rv_error_exam_list_0".equals(tag)) {
          return new RvErrorExamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_error_exam_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFIRSTPAGE: {
        if ("layout/rv_first_page_0".equals(tag)) {
          return new RvFirstPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_first_page is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFIRSTPAGESERVICEPHONEPOP: {
        if ("layout/rv_firstpage_service_phone_pop_0".equals(tag)) {
          return new RvFirstpageServicePhonePopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_firstpage_service_phone_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHOMECOURSELEARNINGINFOITEM2: {
        if ("layout/rv_home_course_learning_info_item2_0".equals(tag)) {
          return new RvHomeCourseLearningInfoItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_course_learning_info_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHOMELASTSTUDYITEM: {
        if ("layout/rv_home_last_study_item_0".equals(tag)) {
          return new RvHomeLastStudyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_last_study_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHOMEPDF: {
        if ("layout/rv_home_pdf_0".equals(tag)) {
          return new RvHomePdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHOMESTUDENTFILE2: {
        if ("layout/rv_home_student_file2_0".equals(tag)) {
          return new RvHomeStudentFile2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_student_file2 is invalid. Received: " + tag);
      }
      case  LAYOUT_RVIMAGE: {
        if ("layout/rv_image_0".equals(tag)) {
          return new RvImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_image is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVECALENDAR4DAYLIST: {
        if ("layout/rv_live_calendar4day_list_0".equals(tag)) {
          return new RvLiveCalendar4dayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_calendar4day_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVECALENDARLIST: {
        if ("layout/rv_live_calendar_list_0".equals(tag)) {
          return new RvLiveCalendarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_calendar_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVECOURSELIST: {
        if ("layout/rv_live_course_list_0".equals(tag)) {
          return new RvLiveCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVEFACE2FACE: {
        if ("layout/rv_live_face2face_0".equals(tag)) {
          return new RvLiveFace2faceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_face2face is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVELIST: {
        if ("layout/rv_live_list_0".equals(tag)) {
          return new RvLiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVELIST2: {
        if ("layout/rv_live_list2_0".equals(tag)) {
          return new RvLiveList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVEPLAYBACKINFO: {
        if ("layout/rv_live_playback_info_0".equals(tag)) {
          return new RvLivePlaybackInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_playback_info is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVEPLAYBACKREPLAYPOP: {
        if ("layout/rv_live_playback_replay_pop_0".equals(tag)) {
          return new RvLivePlaybackReplayPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_playback_replay_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVERESOURCE: {
        if ("layout/rv_live_resource_0".equals(tag)) {
          return new RvLiveResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_RVOFFLINECLASSSIGNINLOG: {
        if ("layout/rv_offline_class_sign_in_log_0".equals(tag)) {
          return new RvOfflineClassSignInLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_offline_class_sign_in_log is invalid. Received: " + tag);
      }
      case  LAYOUT_RVORDERALL: {
        if ("layout/rv_order_all_0".equals(tag)) {
          return new RvOrderAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_order_all is invalid. Received: " + tag);
      }
      case  LAYOUT_RVORDERINFO: {
        if ("layout/rv_order_info_0".equals(tag)) {
          return new RvOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_RVORDERPAYABLE: {
        if ("layout/rv_order_payable_0".equals(tag)) {
          return new RvOrderPayableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_order_payable is invalid. Received: " + tag);
      }
      case  LAYOUT_RVORDERPAYABLEITEM: {
        if ("layout/rv_order_payable_item_0".equals(tag)) {
          return new RvOrderPayableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_order_payable_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVORDERPAYABLEV2: {
        if ("layout/rv_order_payable_v2_0".equals(tag)) {
          return new RvOrderPayableV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_order_payable_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_RVORDERSTUDENTCREATE: {
        if ("layout/rv_order_student_create_0".equals(tag)) {
          return new RvOrderStudentCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_order_student_create is invalid. Received: " + tag);
      }
      case  LAYOUT_RVORDERSTUDENTCREATECONFIRM: {
        if ("layout/rv_order_student_create_confirm_0".equals(tag)) {
          return new RvOrderStudentCreateConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_order_student_create_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_RVORDERSTUDENTCREATECONFIRMITEM: {
        if ("layout/rv_order_student_create_confirm_item_0".equals(tag)) {
          return new RvOrderStudentCreateConfirmItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_order_student_create_confirm_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVORDERSTUDENTCREATEITEM: {
        if ("layout/rv_order_student_create_item_0".equals(tag)) {
          return new RvOrderStudentCreateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_order_student_create_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVORDERSTUDENTCREATEV2: {
        if ("layout/rv_order_student_create_v2_0".equals(tag)) {
          return new RvOrderStudentCreateV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_order_student_create_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_RVPOPLISTCHANGE: {
        if ("layout/rv_pop_list_change_0".equals(tag)) {
          return new RvPopListChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_pop_list_change is invalid. Received: " + tag);
      }
      case  LAYOUT_RVRECEIPT: {
        if ("layout/rv_receipt_0".equals(tag)) {
          return new RvReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_RVSTUDYREPORTINFO: {
        if ("layout/rv_study_report_info_0".equals(tag)) {
          return new RvStudyReportInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_study_report_info is invalid. Received: " + tag);
      }
      case  LAYOUT_RVSTUDYREPORTLIST2: {
        if ("layout/rv_study_report_list2_0".equals(tag)) {
          return new RvStudyReportList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_study_report_list2 is invalid. Received: " + tag);
      }
      // Last case of this method, id 50; every layout numbered after it is handled in
      // internalGetViewDataBinding1.
      case  LAYOUT_TOOLBARCHANGEEDU: {
        if ("layout/toolbar_change_edu_0".equals(tag)) {
          return new ToolbarChangeEduBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_change_edu is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above; getDataBinder passes this null straight back to
    // its caller.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal ids 51 to 56. Splitting the cases
   * over two methods keeps each switch to at most 50 entries, and getDataBinder chooses the method
   * by integer division of the id.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first handled here; its tag and binding class follow the same naming rule as
      // every other case.
      case  LAYOUT_TOOLBARCHANGEEDUNOBG: {
        if ("layout/toolbar_change_edu_nobg_0".equals(tag)) {
          return new ToolbarChangeEduNobgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_change_edu_nobg is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARTITLECENTER: {
        if ("layout/toolbar_title_center_0".equals(tag)) {
          return new ToolbarTitleCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_title_center is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARTITLECENTER2: {
        if ("layout/toolbar_title_center2_0".equals(tag)) {
          return new ToolbarTitleCenter2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_title_center2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARTITLECENTERWHITE2: {
        if ("layout/toolbar_title_center_white2_0".equals(tag)) {
          return new ToolbarTitleCenterWhite2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_title_center_white2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VPITEMMINE1: {
        if ("layout/vpitem_mine1_0".equals(tag)) {
          return new VpitemMine1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vpitem_mine1 is invalid. Received: " + tag);
      }
      case  LAYOUT_VPITEMMINE2: {
        if ("layout/vpitem_mine2_0".equals(tag)) {
          return new VpitemMine2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vpitem_mine2 is invalid. Received: " + tag);
      }
    }
    // Ids 1 to 50 have no case here and end at null.
    return null;
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not one of this
   * mapper's layouts. A known layout whose root has no tag throws RuntimeException. A tagged root
   * carrying the wrong tag throws IllegalArgumentException from the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id; an unknown id comes back as 0, because SparseIntArray.get
    // defaults to 0 for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every known id is 1 or more, so this test also rejects the 0 default, and unknown layouts
    // skip the tag check entirely.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from layouts outside this mapper
      // are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked once here, so neither switch method has to handle a null tag. This
        // RuntimeException is distinct from the IllegalArgumentException thrown for a tag that is
        // present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: internal id 50 gives (50 - 1) / 50 = 0 and id 56 gives 55 / 50 = 1, so ids
      // 1 to 56 only ever produce 0 or 1 and no other case is needed.
      switch(methodIndex) {
        case  0:{
          // Internal ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1:{
          // Internal ids 51 to 56.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layout ids end here with null.
    return null;
  }

  /**
   * Handles the form where a layout yields several root views. For every layout of this mapper it
   * returns null after at most a tag check on views[0], so none of these 56 layouts is bound
   * through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined. A missing tag on a known layout throws here, with
      // the same message as the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root tag such as layout/rv_image_0 to its R.layout id. Null and
   * unrecognised tags both yield 0, so a caller cannot tell them apart and 0 means "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would be looked up instead of
    // returning early; the result would still be 0, since no null key is stored.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys triggers that class's static initialiser, so the
    // table is built on the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, which avoids a NullPointerException for
    // unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. The table holds only id 0, named _all, so any other id
   * returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variable ids sit alongside this one's. Here that is
   * only the base adapters library's mapper, and a new instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table, initialised on first access to sKeys from
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only variable id this mapper knows.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used by getLayoutId. It mirrors
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch cases: each key must equal the string its switch case
   * compares against, so adding or renaming a layout means updating the constants, both tables and
   * a switch case together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, including the layout/ prefix and _0 suffix; values are
     * R.layout ids, not the dense internal ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each put pairs a tag with the resource id of the same layout. For example,
      // getLayoutId("layout/item_brush_questions_0") returns R.layout.item_brush_questions, which
      // getDataBinder maps to internal id 1, whose case accepts that same tag.
      sKeys.put("layout/item_brush_questions_0", R.layout.item_brush_questions);
      sKeys.put("layout/item_edu_admin_examination_results_0", R.layout.item_edu_admin_examination_results);
      sKeys.put("layout/item_edu_admin_graduation_0", R.layout.item_edu_admin_graduation);
      sKeys.put("layout/item_new_home_0", R.layout.item_new_home);
      sKeys.put("layout/item_newai_course_0", R.layout.item_newai_course);
      sKeys.put("layout/item_qa_list_0", R.layout.item_qa_list);
      sKeys.put("layout/item_top_0", R.layout.item_top);
      sKeys.put("layout/newai_item_major_0", R.layout.newai_item_major);
      sKeys.put("layout/rv_change_major_info_old_order_0", R.layout.rv_change_major_info_old_order);
      sKeys.put("layout/rv_class_teacher_card_0", R.layout.rv_class_teacher_card);
      sKeys.put("layout/rv_customer_service_0", R.layout.rv_customer_service);
      sKeys.put("layout/rv_cws_list_0", R.layout.rv_cws_list);
      sKeys.put("layout/rv_edu_admin_exam_sign_1002_0", R.layout.rv_edu_admin_exam_sign_1002);
      sKeys.put("layout/rv_edu_admin_exam_sign_1002_day_0", R.layout.rv_edu_admin_exam_sign_1002_day);
      sKeys.put("layout/rv_edu_admin_exam_sign_1002_time_0", R.layout.rv_edu_admin_exam_sign_1002_time);
      sKeys.put("layout/rv_edu_admin_exam_sign_change_1002_0", R.layout.rv_edu_admin_exam_sign_change_1002);
      sKeys.put("layout/rv_edu_admin_exam_sign_change_course_1002_0", R.layout.rv_edu_admin_exam_sign_change_course_1002);
      sKeys.put("layout/rv_error_exam_list_0", R.layout.rv_error_exam_list);
      sKeys.put("layout/rv_first_page_0", R.layout.rv_first_page);
      sKeys.put("layout/rv_firstpage_service_phone_pop_0", R.layout.rv_firstpage_service_phone_pop);
      sKeys.put("layout/rv_home_course_learning_info_item2_0", R.layout.rv_home_course_learning_info_item2);
      sKeys.put("layout/rv_home_last_study_item_0", R.layout.rv_home_last_study_item);
      sKeys.put("layout/rv_home_pdf_0", R.layout.rv_home_pdf);
      sKeys.put("layout/rv_home_student_file2_0", R.layout.rv_home_student_file2);
      sKeys.put("layout/rv_image_0", R.layout.rv_image);
      sKeys.put("layout/rv_live_calendar4day_list_0", R.layout.rv_live_calendar4day_list);
      sKeys.put("layout/rv_live_calendar_list_0", R.layout.rv_live_calendar_list);
      sKeys.put("layout/rv_live_course_list_0", R.layout.rv_live_course_list);
      sKeys.put("layout/rv_live_face2face_0", R.layout.rv_live_face2face);
      sKeys.put("layout/rv_live_list_0", R.layout.rv_live_list);
      sKeys.put("layout/rv_live_list2_0", R.layout.rv_live_list2);
      sKeys.put("layout/rv_live_playback_info_0", R.layout.rv_live_playback_info);
      sKeys.put("layout/rv_live_playback_replay_pop_0", R.layout.rv_live_playback_replay_pop);
      sKeys.put("layout/rv_live_resource_0", R.layout.rv_live_resource);
      sKeys.put("layout/rv_offline_class_sign_in_log_0", R.layout.rv_offline_class_sign_in_log);
      sKeys.put("layout/rv_order_all_0", R.layout.rv_order_all);
      sKeys.put("layout/rv_order_info_0", R.layout.rv_order_info);
      sKeys.put("layout/rv_order_payable_0", R.layout.rv_order_payable);
      sKeys.put("layout/rv_order_payable_item_0", R.layout.rv_order_payable_item);
      sKeys.put("layout/rv_order_payable_v2_0", R.layout.rv_order_payable_v2);
      sKeys.put("layout/rv_order_student_create_0", R.layout.rv_order_student_create);
      sKeys.put("layout/rv_order_student_create_confirm_0", R.layout.rv_order_student_create_confirm);
      sKeys.put("layout/rv_order_student_create_confirm_item_0", R.layout.rv_order_student_create_confirm_item);
      sKeys.put("layout/rv_order_student_create_item_0", R.layout.rv_order_student_create_item);
      sKeys.put("layout/rv_order_student_create_v2_0", R.layout.rv_order_student_create_v2);
      sKeys.put("layout/rv_pop_list_change_0", R.layout.rv_pop_list_change);
      sKeys.put("layout/rv_receipt_0", R.layout.rv_receipt);
      sKeys.put("layout/rv_study_report_info_0", R.layout.rv_study_report_info);
      sKeys.put("layout/rv_study_report_list2_0", R.layout.rv_study_report_list2);
      sKeys.put("layout/toolbar_change_edu_0", R.layout.toolbar_change_edu);
      sKeys.put("layout/toolbar_change_edu_nobg_0", R.layout.toolbar_change_edu_nobg);
      sKeys.put("layout/toolbar_title_center_0", R.layout.toolbar_title_center);
      sKeys.put("layout/toolbar_title_center2_0", R.layout.toolbar_title_center2);
      sKeys.put("layout/toolbar_title_center_white2_0", R.layout.toolbar_title_center_white2);
      sKeys.put("layout/vpitem_mine1_0", R.layout.vpitem_mine1);
      // The 56th entry, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/vpitem_mine2_0", R.layout.vpitem_mine2);
    }
  }
}
