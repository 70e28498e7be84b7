/*
 * Shows one tab of a paged list of names, filtered either by a starting letter or by a zodiac
 * number, and fetches more pages as the user scrolls. The first page is requested through the
 * presenter when the view is created; its HomeModel reply comes back through OnApiResponse, which
 * installs the adapter and keeps the entries as the base list. Later pages are fetched directly
 * with the injected ApiController, appended to that base list, and shown through a newly built
 * adapter over the whole list. The page counter and the tab label that drive paging are static
 * state on MainActivity, shared by every instance of this fragment rather than taken from its own
 * arguments, and mIsLoading and mIsLastPage are checked before each scroll-triggered request.
 */
package com.peltadex.fragments

import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltadex.MainActivity.Companion.currentPage
import com.peltadex.MainActivity.Companion.currentTabAlphabet
import com.peltadex.R
import com.peltadex.adapter.Nameslist_Adapter
import com.peltadex.controller.ApiController
import com.peltadex.core.MyApplication
import com.peltadex.models.Datum
import com.peltadex.models.HomeModel
import com.peltadex.modules.loginModule.HomeMvp
import com.peltadex.modules.loginModule.HomePreseneter
import com.peltadex.util.PaginationScrollListener
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : Fragment(), HomeMvp {
    /**
     * Filled by the injection call in onCreateView, so it must not be touched before that runs;
     * only the follow-up page requests use it, while the first page goes through the presenter.
     */
    @Inject
    lateinit var apiController: ApiController
    lateinit var recyclerView: RecyclerView
    /**
     * Read from the "gender" argument in onCreateView and passed unchanged as the second argument
     * of every names request, first page and later pages alike.
     */
    lateinit var gender: String
    /**
     * Set just before a follow-up page request is queued and cleared when its reply or failure
     * arrives, so a scroll that lands while a page is in flight starts no second one.
     */
    var mIsLoading = false
    /**
     * Set once a successful reply with status 1 carries an empty page; nothing in this class sets
     * it back to false, so paging stops for good on this instance.
     */
    var mIsLastPage = false
    var homePreseneter: HomePreseneter? = null
    var map: HashMap<String, String>? = null
    var list = ArrayList<Map<String, String>>()
    /**
     * Page number for the first request only; every later page number comes from the shared
     * currentPage counter instead.
     */
    var _page: String = "1"
    /**
     * Per-device identifier read from Settings.Secure in onCreateView and sent as the first
     * argument of every request.
     */
    var android_id = ""
    /**
     * Growing list of every entry loaded so far; each follow-up page is added to this same list
     * object, which is then handed to the new model, so the adapter always sees the full
     * accumulated list.
     */
    var currentHomeModel = arrayListOf<Datum>()

    /**
     * Replies of any type other than HomeModel are dropped here without effect.
     */
    override fun <T> OnApiResponse(response: T) {
        if (response is HomeModel) {
            // An adapter is built for every HomeModel reply, even one with no entries, replacing
            // whatever the list showed before.
            recyclerView.adapter = Nameslist_Adapter(response, homePreseneter!!)
            // Keep the first page as this tab's base list
            if (response.data != null
                && response.data.getmData().size > 0
                && response.data.getmData()[0].name.length > 0
            ) {
                // Becomes the base list that later pages append to, also on a zodiac tab or a tab
                // built beside the selected one. The cast requires getmData to return an ArrayList.
                currentHomeModel = response.data.getmData() as ArrayList<Datum>
            }
        }
    }

    /**
     * Errors reported through the HomeMvp interface are ignored, so a failed first page leaves the
     * list empty with no message.
     */
    override fun <T> onapiError(error: T) {}

    /**
     * Exceptions from the presenter side are swallowed in the same way and leave the current list
     * as it is.
     */
    override fun onException(e: Exception) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Injection has to come before anything that uses apiController; here that is only the
        // scroll listener's page loads, which cannot fire before the view exists.
        MyApplication.getinstance().getmydicomponent().inject(this)
        homePreseneter = HomePreseneter(activity!!)
        // Attaching this fragment lets the presenter deliver its results to OnApiResponse,
        // onapiError and onException above.
        homePreseneter!!.attach(this)
        recyclerView = view.findViewById(R.id.namelist_recycler)
        val linearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        // Pages after the first are driven by this listener; it adds one step to the shared page
        // counter and picks a letter or zodiac request from the shared tab label.
        recyclerView.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override val isLastPage: Boolean = mIsLastPage

            override val isLoading: Boolean = mIsLoading

            override fun loadMoreItems() {
                // The current values of both flags are checked here, so a request starts only when
                // none is in flight and no empty page has come back yet.
                if (!mIsLoading && !mIsLastPage) {
                    val progressBar =
                        this@HomeFragment.view!!.findViewById<ProgressBar>(R.id.progressBar)
                    progressBar.visibility = View.VISIBLE
                    mIsLoading = true
                    // The counter is raised before the request, so the request asks for the new
                    // number: a counter at 1 becomes 2 and page 2 is requested.
                    currentPage++
                    if (currentTabAlphabet.length == 1) {
                        loadNextPage()
                    } else {
                        loadZodiacNextPage()
                    }
                }
            }
        })
        // Read before the first request below, since every call sends it.
        android_id = Settings.Secure.getString(
            activity!!.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Throws if the fragment has no arguments or no "gender" entry, so it must be created with
        // a bundle like the one newInstance builds.
        gender = arguments!!.getString("gender")!!
        Log.e("fs", arguments!!.getString("data"))
        if (arguments != null) {
            val args = arguments
            if (args != null) {
                // Kotlin's nullable String.equals returns false for a null type, so only the
                // exact, case-sensitive "by_name" picks the letter branch; any other type, or
                // none, falls to the zodiac branch.
                if (args.getString("type").equals("by_name", ignoreCase = false)) {
                    // The letter goes in the third argument with the fourth and fifth left empty;
                    // data that is not a single capital A to Z, such as "a" or "AB", matches no
                    // branch, sends no request and leaves the list empty.
                    when (args.getString("data")) {
                        "A" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "A",
                            "",
                            "",
                            _page
                        )
                        "B" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "B",
                            "",
                            "",
                            _page
                        )
                        "C" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "C",
                            "",
                            "",
                            _page
                        )
                        "D" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "D",
                            "",
                            "",
                            _page
                        )
                        "E" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "E",
                            "",
                            "",
                            _page
                        )
                        "F" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "F",
                            "",
                            "",
                            _page
                        )
                        "G" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "G",
                            "",
                            "",
                            _page
                        )
                        "H" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "H",
                            "",
                            "",
                            _page
                        )
                        "I" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "I",
                            "",
                            "",
                            _page
                        )
                        "J" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "J",
                            "",
                            "",
                            _page
                        )
                        "K" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "K",
                            "",
                            "",
                            _page
                        )
                        "L" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "L",
                            "",
                            "",
                            _page
                        )
                        "M" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "M",
                            "",
                            "",
                            _page
                        )
                        "N" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "N",
                            "",
                            "",
                            _page
                        )
                        "O" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "O",
                            "",
                            "",
                            _page
                        )
                        "P" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "P",
                            "",
                            "",
                            _page
                        )
                        "Q" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "Q",
                            "",
                            "",
                            _page
                        )
                        "R" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "R",
                            "",
                            "",
                            _page
                        )
                        "S" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "S",
                            "",
                            "",
                            _page
                        )
                        "T" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "T",
                            "",
                            "",
                            _page
                        )
                        "U" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "U",
                            "",
                            "",
                            _page
                        )
                        "V" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "V",
                            "",
                            "",
                            _page
                        )
                        "W" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "W",
                            "",
                            "",
                            _page
                        )
                        "X" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "X",
                            "",
                            "",
                            _page
                        )
                        "Y" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "Y",
                            "",
                            "",
                            _page
                        )
                        "Z" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "Z",
                            "",
                            "",
                            _page
                        )
                    }
                } else {
                    // The zodiac number "1" to "12" goes in the fifth argument with the letter
                    // argument empty; any other data value sends no request.
                    when (args.getString("data")) {
                        "1" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "1",
                            _page
                        )
                        "2" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "2",
                            _page
                        )
                        "3" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "3",
                            _page
                        )
                        "4" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "4",
                            _page
                        )
                        "5" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "5",
                            _page
                        )
                        "6" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "6",
                            _page
                        )
                        "7" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "7",
                            _page
                        )
                        "8" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "8",
                            _page
                        )
                        "9" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "9",
                            _page
                        )
                        "10" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "10",
                            _page
                        )
                        "11" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "11",
                            _page
                        )
                        "12" -> homePreseneter!!.hitapi(
                            android_id,
                            gender,
                            "",
                            "",
                            "12",
                            _page
                        )
                    }
                }
            }
        }
        return view
    }

    /**
     * Declared as an instance member, so it is called on an existing HomeFragment; it returns a
     * new fragment whose bundle carries the three keys onCreateView reads back.
     */
    fun newInstance(data: String, gender: String, type: String): HomeFragment {
        val myFragment = HomeFragment()
        val args = Bundle()
        args.putString("data", data)
        args.putString("gender", gender)
        args.putString("type", type)
        myFragment.arguments = args
        return myFragment
    }

    /**
     * Requests the page named by the shared counter for the current letter tab and merges it into
     * currentHomeModel when it arrives.
     */
    private fun loadNextPage() {

        // The tab label is sent as the letter filter, with the fourth and fifth filters empty,
        // mirroring the first-page letter request but with the live page number.
        apiController.getnames(
            android_id,
            gender,
            currentTabAlphabet,
            "",
            "",
            currentPage.toString()
        ).enqueue(object :
            Callback<HomeModel?> {
            override fun onResponse(call: Call<HomeModel?>, response: Response<HomeModel?>) {
                // Cleared on every reply and failure, so the next scroll can ask again.
                mIsLoading = false
                try {
                    // The progress bar is hidden on a successful HTTP reply here and on an
                    // unsuccessful one in the else branch, so it does not stay visible after
                    // either.
                    if (response.isSuccessful) {
                        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        // A null body makes the !! throw, and the catch below swallows it; a
                        // status other than 1, such as 0, leaves the list and mIsLastPage
                        // unchanged.
                        if (response.body()!!.status.toLong().toString() == "1") {
                            val homeModel = response.body()!!
                            // Size before appending, kept for the scroll position below.
                            var count = currentHomeModel.size
                            if (homeModel.data.getmData().size > 0) {
                                currentHomeModel.addAll(homeModel.data.getmData())
                                // The new model is pointed at the accumulated list, so the adapter
                                // built next shows earlier pages plus this one.
                                homeModel.data.setmData(currentHomeModel)
                                recyclerView.adapter = Nameslist_Adapter(
                                    homeModel,
                                    homePreseneter!!
                                )
                                // The list is rebuilt from a new adapter, so the view is moved
                                // near where the old entries ended: with 20 entries before this
                                // page, it goes to position 16.
                                recyclerView.scrollToPosition(count - 4);
                            } else {
                                // An empty page is taken as the end of the list, which blocks
                                // further loads from the scroll listener.
                                mIsLastPage = true
                            }
                        }
                    } else {
                        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }
                } catch (tp: Exception) {

                }
            }

            // On a network failure only the loading flag and progress bar are reset; the counter
            // keeps its raised value, so the next scroll asks for the page after the one that
            // failed.
            override fun onFailure(call: Call<HomeModel?>, tt: Throwable) {
                mIsLoading = false
                try {
                    // If the reply arrives after the fragment's view is gone, view!! throws and
                    // the catch leaves everything as it is; the same holds for the view!! calls in
                    // onResponse.
                    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                } catch (tp: Exception) {

                }

            }
        })
        // Runs only when the counter reads 1 once the request is queued, for example when it was 0
        // before loadMoreItems raised it; the counter moves to 2 and page 2 is requested straight
        // away, after which the check no longer matches.
        if (currentPage == 1) {
            currentPage++
            loadNextPage()
        }
    }

    /**
     * Same flow as loadNextPage, but the shared tab label is first turned into a zodiac number and
     * sent in the fifth argument instead of the letter argument.
     */
    private fun loadZodiacNextPage() {
        // Stays empty for a label not listed below, in which case the request goes out with all
        // three filters empty.
        var zodiac = ""
        if (currentTabAlphabet == "Arise") {
            // Each label maps to a fixed number string: "Leo", for example, becomes "5", the same
            // value the first-page zodiac request for that tab sends.
            zodiac = "1"
        } else if (currentTabAlphabet == "Taurus") {
            zodiac = "2"
        } else if (currentTabAlphabet == "Gemini") {
            zodiac = "3"
        } else if (currentTabAlphabet == "Cancer") {
            zodiac = "4"
        } else if (currentTabAlphabet == "Leo") {
            zodiac = "5"
        } else if (currentTabAlphabet == "Virgo") {
            zodiac = "6"
        } else if (currentTabAlphabet == "Libra") {
            zodiac = "7"
        } else if (currentTabAlphabet == "Scorpio") {
            zodiac = "8"
        } else if (currentTabAlphabet == "Sagittarius") {
            zodiac = "9"
        } else if (currentTabAlphabet == "Capricornus") {
            zodiac = "10"
        } else if (currentTabAlphabet == "Aquarius") {
            zodiac = "11"
        } else if (currentTabAlphabet == "Pisces") {
            zodiac = "12"
        }
        // The letter filter is sent empty here, so only the zodiac number and page number narrow
        // the request.
        apiController.getnames(
            android_id,
            gender,
            "",
            "",
            zodiac,
            currentPage.toString()
        ).enqueue(object :
            Callback<HomeModel?> {
            override fun onResponse(call: Call<HomeModel?>, response: Response<HomeModel?>) {
                mIsLoading = false
                try {
                    if (response.isSuccessful) {
                        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        // As in loadNextPage, a missing body is caught below and a status other
                        // than 1 changes nothing but the flag and progress bar already reset.
                        if (response.body()!!.status.toLong().toString() == "1") {
                            val homeModel = response.body()!!
                            var count = currentHomeModel.size
                            if (homeModel.data.getmData().size > 0) {
                                currentHomeModel.addAll(homeModel.data.getmData())
                                homeModel.data.setmData(currentHomeModel)
                                recyclerView.adapter = Nameslist_Adapter(
                                    homeModel,
                                    homePreseneter!!
                                )
                                // Same repositioning as for letter tabs: 12 entries before this
                                // page means a move to position 8.
                                recyclerView.scrollToPosition(count - 4);
                            } else {
                                // Stops paging for this instance from now on, letter and zodiac
                                // requests alike, since both read the same flag.
                                mIsLastPage = true
                            }
                        }
                    } else {
                        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }
                } catch (tp: Exception) {

                }
            }

            override fun onFailure(call: Call<HomeModel?>, tt: Throwable) {
                mIsLoading = false
                try {
                    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                } catch (tp: Exception) {

                }

            }
        })
        // Same follow-up as in loadNextPage: a counter reading 1 is moved to 2 and page 2 for the
        // same zodiac is requested at once.
        if (currentPage == 1) {
            currentPage++
            loadZodiacNextPage()
        }
    }
}
