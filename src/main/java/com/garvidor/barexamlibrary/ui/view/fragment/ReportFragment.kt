/*
 * Shows a quiz report screen: it reads a quiz id and a user result id from the fragment arguments,
 * asks QuizViewModel for the report card and fills a title plus a vertical list from the reply.
 * onViewCreated binds every view first, then runs setup in a fixed order: navigation controller,
 * toolbar, adapter, request, focus. The first result observed is cached in itData, so a request
 * made while that field is set replays it instead of calling the view model again. A Throwable
 * result is logged and shown as a toast, and toolbar navigation either re-runs the request or pops
 * the back stack, depending on isReset.
 */
package com.garvidor.barexamlibrary.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvidor.barexamlibrary.R
import com.garvidor.barexamlibrary.data.model.response.get_quiz_report.ReportModel
import com.garvidor.barexamlibrary.data.model.response.get_quiz_report.ResponseQuizReportModel
import com.garvidor.barexamlibrary.ui.view.adapter.report_list.ReportAdapter
import com.garvidor.barexamlibrary.ui.viewmodel.QuizViewModel
import com.garvidor.barexamlibrary.utils.application.AppQuiz
import com.garvidor.barexamlibrary.utils.build_config.BuildConfig
import com.garvidor.barexamlibrary.utils.tools.GlideTools
import com.garvidor.barexamlibrary.utils.tools.HandelErrorTools
import com.garvidor.barexamlibrary.utils.tools.ThrowableTools
import com.garvidor.barexamlibrary.utils.tools.ToastTools
import com.garvidor.barexamlibrary.utils.koin.inject
import com.garvidor.barexamlibrary.utils.koin.viewModel

class ReportFragment : Fragment() {
    private lateinit var toolbar: Toolbar
    private lateinit var lnParent: View
    private lateinit var progressBar: View
    private lateinit var txtTitleQuiz: TextView
    private lateinit var lnParents: View
    private lateinit var lnNoResult: View
    private lateinit var rcTest: RecyclerView
    private lateinit var reportAdapter: ReportAdapter
    private lateinit var navController: NavController

    private val toastTools: ToastTools by inject()
    private val throwableTools: ThrowableTools by inject()
    private val handelErrorTools: HandelErrorTools by inject()
    private val quizViewModel: QuizViewModel by viewModel()
    /**
     * The -1 starts are replaced in onViewCreated, where a missing argument yields 0 rather than
     * -1.
     */
    private var quizId = -1
    private var userResultId = -1
    private var isReset = false
    /**
     * Holds the last observed result, either a ResponseQuizReportModel or a Throwable; it stays
     * uninitialized until the first emission, and that state decides whether a new request is
     * made.
     */
    private lateinit var itData: Any

    private var isquiz = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_report_quiz, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        quizId = requireArguments().getInt("id", 0)
        userResultId = requireArguments().getInt("userResultId", 0)

        // isquiz starts true and is only ever set to false here, so once any positive id arrives
        // it stays false for the life of this instance.
        if (quizId > 0 && isquiz)
            isquiz = false

        // Any exception from binding or setup, including a null from the !! lookups, goes to
        // handelErrorTools, and the setup steps after the failing one are skipped.
        try {
            initView(view)
            initAction()
        } catch (e: Exception) {
            handelErrorTools.handelError(e)
        }
    }


    private fun initView(view: View) {
        with(view) {
            txtTitleQuiz = findViewById(R.id.txtTitleQuiz)!!
            lnParents = findViewById(R.id.lnParents)!!
            lnNoResult = findViewById(R.id.lnNoResult)!!
            rcTest = findViewById(R.id.rcTest)!!
            lnParent = findViewById(R.id.lnParent)!!
            toolbar = findViewById(R.id.toolbar)!!
            progressBar = findViewById(R.id.progressBar)!!
        }
    }

    private fun initAction() {
        // The adapter must exist before the request, because a cached itData is delivered
        // synchronously and reaches reportAdapter.updateList at once.
        initNavController()
        initToolbar()
        initAdapter()
        initRequestGetQuizList()
        initOnBackPress()
    }

    private fun initAdapter() {
        initTestAdapter()
    }


    private fun initNavController() {
        // The controller is looked up through the global AppQuiz.activity, not this fragment's own
        // host activity.
        navController = findNavController(AppQuiz.activity, R.id.my_nav_fragment)
    }

    private fun initToolbar() {
        initAppCompatActivityToolbar()
    }

    private fun initAppCompatActivityToolbar() {
        (AppQuiz.activity as AppCompatActivity).setSupportActionBar(toolbar)
        (AppQuiz.activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The icon and click listener are set after setSupportActionBar, so they replace the
        // default up arrow and its handling.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_toolbar_white)

        toolbar.setNavigationOnClickListener { initStateBack() }
    }

    private fun initBundle(quizId: Int): Bundle {
        return Bundle().apply {
            putInt("category_id", quizId)
        }
    }

    private fun initOnBackPress() {
        lnParents.isFocusableInTouchMode = true
        lnParents.requestFocus()
    }

    private fun initRequestGetQuizList() {
        isReset = false
        // Reuse the last result if one was already received
        if (!::itData.isInitialized) {
            // Loading is shown only for a real request; the cached branch goes straight to the
            // result handler.
            initShowLoading()
            // Observing with viewLifecycleOwner ties the subscription to this view, so it is
            // dropped when the view is destroyed; every emission goes to initResultGetQuizList.
            quizViewModel.initReportCard(
                BuildConfig.USER_UUID_VALUE,
                BuildConfig.USER_API_TOKEN_VALUE, quizId, userResultId
            )
                .observe(viewLifecycleOwner, Observer(::initResultGetQuizList))
        } else {
            initResultGetQuizList(itData)
        }
    }

    private fun initResultGetQuizList(it: Any) {
        // A Throwable is cached too, so a later replay repeats the toast instead of retrying the
        // call.
        itData = it
        initHideLoading()
        // Any other type only hides the loading state, leaving lnParent visible with whatever it
        // last held.
        when (it) {
            is ResponseQuizReportModel -> {
                initGetQuizListModel(it)
            }
            is Throwable -> {
                initThrowable(it)
            }
        }
    }

    private fun initGetQuizListModel(it: ResponseQuizReportModel) {

        txtTitleQuiz.text = it.title
        txtTitleQuiz.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.pinar_black)

        initQuizzes(it.data)
        // For an empty list initQuizzes has already hidden rcTest, and this swaps lnParent for
        // lnNoResult; a non-empty list changes nothing further here.
        initCheckLists(it.data.isEmpty())
    }

    private fun initCheckLists(emptyQuizzes: Boolean) {
        when {
            emptyQuizzes -> {
                lnParent.visibility = View.GONE
                lnNoResult.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * lnNoResult is left as it is, so the empty-state check must run after this.
     */
    private fun initHideLoading() {
        lnParent.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    private fun initQuizzes(data: List<ReportModel>) {
        reportAdapter.updateList(data)
        initShowQuizzesList(data.isEmpty())
    }

    private fun initShowQuizzesList(empty: Boolean) {
        rcTest.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun initShowLoading() {
        progressBar.visibility = View.VISIBLE
        lnParent.visibility = View.GONE
        lnNoResult.visibility = View.GONE
    }


    private fun initThrowable(it: Throwable) {
        // The message is derived before logging, and the toast shows that derived text rather than
        // the raw throwable.
        val throwableError = throwableTools.getThrowableError(it)
        handelErrorTools.handelError(it)
        toastTools.toast(throwableError)
    }

    private fun initStateBack() {
        // When isReset is true the request path runs again and clears the flag; with itData
        // already set, that replays the cached result instead of fetching.
        if (isReset)
            initRequestGetQuizList()
        else
            initFinish()
    }

    private fun initFinish() {
        navController.popBackStack()
    }


    private fun initTestAdapter() {
        rcTest.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        rcTest.setHasFixedSize(true)

        reportAdapter = ReportAdapter(
            requireActivity(),
            GlideTools(requireActivity(), handelErrorTools)
        )
        rcTest.adapter = reportAdapter
    }

    companion object {
        /**
         * Static entry points: onBackClick forwards to the private back handling of the given
         * fragment.
         */
        @JvmStatic
        fun onBackClick(fragment: ReportFragment, view: View) = fragment.initStateBack()

        /**
         * Simply invokes function1 with obj and returns its Unit result.
         */
        @JvmStatic
        fun onResultObserved(obj: Any?, function1: (Any?) -> Unit) = function1(obj)
    }
}
