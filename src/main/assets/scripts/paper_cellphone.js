/*
 * Paper page script. The app (PaperEBaseActivity) loads it after jQuery into every question page
 * and calls __Exam_PaperInit() on document ready. It talks to the app through window.__ExamIns:
 * ExamPaperActivity while the student takes the exam (answers go back through SaveItem),
 * ExamResultActivity when a graded paper is viewed (marking, analysis, error book, questions).
 * Question markup: <div id="q_<id>" class="ui-question ... ui-question-<type>" data-type data-psq>
 * with .ui-question-serial-no, .ui-question-title and either ul.ui-question-options > li[data-v]
 * or textarea.ui-question-textarea; .ui-question-4 is a composite stem (no answer of its own).
 */
(function (window, $) {
    var ins = window.__ExamIns;
    var exam = false;        // true while taking the exam, false on the result page
    var scope = '/exam';     // where attachment names live; the app hands the real scope over on upload
    var reported = {};       // question id -> text answer last given to the app

    function questions() { return $('[id^="q_"]').not('.ui-question-4'); }
    function qid(q) { return q.id.substring(2); }
    function psq(q) { return $(q).attr('data-psq') || qid(q); }
    function type(q) {
        var m = /(^|\s)ui-question-(\d+)(\s|$)/.exec(q.className);
        return $(q).attr('data-type') || (m ? m[2] : '');
    }
    function value(li, i) { return $(li).attr('data-v') || String.fromCharCode(65 + i); }
    // "AC" or "A,C" both hold A and C
    function has(answer, v) { return answer.indexOf(',') >= 0 ? answer.split(',').indexOf(v) >= 0 : answer.indexOf(v) >= 0; }
    function choice(q) {
        return $(q).find('.ui-question-options li').map(function (i) {
            return $(this).hasClass('selected') ? value(this, i) : null;
        }).get().join('');
    }
    // the app's answers are JSON strings built by hand: a typed line break arrives raw
    function parse(s) {
        if (!s || s === 'null') return null;
        try {
            return JSON.parse(s.replace(/[\u0000-\u001f]/g, function (c) { return c === '\n' ? '\\n' : ' '; }));
        } catch (e) {
            return null;
        }
    }
    // text for the error-book JSON, which the app passes on inside a '...' JavaScript string
    function clean(s) { return String(s == null ? '' : s).replace(/["'\\%\s]+/g, ' ').trim(); }
    function json(q, ua, key) {
        return JSON.stringify({
            questionId: qid(q), type: type(q), title: clean($(q).find('.ui-question-title').first().text()),
            options: $(q).find('.ui-question-options li').map(function () { return clean($(this).text()); }).get(),
            answer: clean(key && key.answer), userAnswer: clean(ua.answer)
        });
    }
    function fileUrl(name) { return /^(https?:)?\//.test(name) ? name : scope + '/' + name; }

    function showFiles(q, files) {
        var box = $(q).find('.ui-question-attaches');
        if (!box.length) box = $('<div class="ui-question-attaches"></div>').appendTo(q);
        box.empty();
        $.each(String(files || '').split(','), function (i, name) {
            if (!name) return;
            if (!exam) ins.downloadAttachFile(fileUrl(name), name);  // the local copy that viewAttachImage opens
            $('<img>').attr('src', fileUrl(name)).on('click', function () {
                if (exam) ins.viewAttachImage(this.src, qid(q), name);  // absolute, resolved against the page
                else ins.viewAttachImage(fileUrl(name), qid(q));       // "/exam/...": the app's local copy
            }).appendTo(box);
        });
    }

    function restore(q, ua) {
        var ans = ua.answer || '';
        $(q).find('.ui-question-options li').each(function (i) {
            $(this).toggleClass('selected', ans !== '' && has(ans, value(this, i)));
        });
        $(q).find('textarea.ui-question-textarea').val(ans);
        reported[qid(q)] = ans;
        showFiles(q, ua.file);
    }

    // sends every text answer that changed since it was last sent
    function saveTexts() {
        if (!exam) return;
        questions().each(function () {
            var t = $(this).find('textarea.ui-question-textarea'), id = qid(this);
            if (t.length && t.val() !== reported[id]) {
                reported[id] = t.val();
                ins.SaveItem(id, psq(this), t.val());
            }
        });
    }

    function setupExam(q) {
        var id = qid(q), multi = type(q) === '2';
        restore(q, parse(ins.getUserAnswer(id)) || {});
        $(q).find('.ui-question-options li').on('click', function () {
            if (multi) $(this).toggleClass('selected');
            else $(this).addClass('selected').siblings().removeClass('selected');
            ins.SaveItem(id, psq(q), choice(q));
        });
        $(q).find('textarea.ui-question-textarea')
            .on('focus', function () { ins.setTop(Math.round($(this).offset().top) + 1); })
            .on('blur', saveTexts);
        $(q).find('#btn_open_painter').on('click', function () {
            ins.enterPainterApp(q.id);
            return false;
        });
    }

    function setupResult(q) {
        var id = qid(q), ua = parse(ins.getUserAnswer(id)) || {};
        var key = ins.isAllowSeeAnswer() ? parse(ins.getQuestionAnswer(id)) : null;
        var opts = $(q).find('.ui-question-options li'), box = $('<div class="ui-question-result"></div>');
        restore(q, ua);
        $(q).find('textarea').prop('readonly', true);
        if (key) opts.each(function (i) {
            var right = key.answer !== '' && has(key.answer, value(this, i));
            $(this).toggleClass('right', right).toggleClass('wrong', !right && $(this).hasClass('selected'));
        });
        if (opts.length) {
            var p = $('<p></p>').text('你的答案：' + (ua.answer || '未作答')).appendTo(box);
            if (ua.answer) p.append(String(ua.right) === 'true' ? ' <span class="right">正确</span>' : ' <span class="wrong">错误</span>');
        }
        if (key) {
            $('<p></p>').text('正确答案：' + (key.answer || '无')).appendTo(box);
            if (key.hint) $('<p></p>').text('解析：' + key.hint).appendTo(box);
        }
        // the flag tells whether the student has put any of this attempt's questions in the error book
        var added = ins.isShowJoinErrorBook() && ins.isAddErrorBook(id);
        $('<button class="ui-btn-mistake"></button>').text(added ? '已加入错题本' : '加入错题本').prop('disabled', added)
            .on('click', function () { ins.addErrorBook(id, json(q, ua, key)); }).appendTo(box);
        $('<button class="ui-btn-ask">申请答疑</button>')
            .on('click', function () { ins.showAddQuestionDialog(id, json(q, ua, key)); }).appendTo(box);
        box.appendTo(q);
    }

    window.__Exam_PaperInit = function () {
        exam = ins.isEnterExam();
        questions().each(function () {
            if (exam) setupExam(this);
            else setupResult(this);
        });
    };
    // before the app leaves a question or submits
    window.lose_focus = function () {
        if (document.activeElement && document.activeElement !== document.body) document.activeElement.blur();
        saveTexts();
    };
    window.__OnKeybordHidden = function () {
        saveTexts();
        ins.setTop(0);
    };
    // files: the question's attachment names, comma separated, after an upload or a delete
    window.__uploadedCallBack = function (id, files, s) {
        var q = document.getElementById('q_' + id);
        if (s) scope = s;
        if (q) showFiles(q, files);
    };
    // answer card jump when the whole paper is on one page
    window.__ShowQuestionById = function (id) {
        var q = document.getElementById('q_' + id);
        if (q) q.scrollIntoView();
    };
    // composite: the stem page adds its stem to a sub-question's error-book entry
    window.getQuestionStrCompound = function (examId, data) {
        var o = JSON.parse(data);
        o.stem = clean($('.ui-question-4 .ui-question-title').first().text());
        ins.doErrorBookApi(examId, JSON.stringify(o));
    };
    window.__addedMistake = function () {
        $('.ui-btn-mistake').text('已加入错题本').prop('disabled', true);
    };
})(window, jQuery);
