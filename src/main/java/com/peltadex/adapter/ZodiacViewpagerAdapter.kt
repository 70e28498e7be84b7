/*
 * Supplies a fragment pager with one HomeFragment page for each zodiac title, passing the numbers
 * "1" to "12" along with gendertype and type, while getPageTitle gives each tab the name at the
 * same position. Position 0 pairs page "1" with tab "Arise", and position 11 pairs "12" with
 * "Pisces". Any position past 11 gets a bare HomeFragment titled "Free".
 */
package com.peltadex.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.peltadex.fragments.HomeFragment

class ZodiacViewpagerAdapter(fragmentManager: FragmentManager, internal var count: Int, var gendertype: String, var type: String) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The string passed is the position plus one; for example, position 4 builds page "5".
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return HomeFragment().newInstance("1", gendertype, type)
            1 -> return HomeFragment().newInstance("2", gendertype,type)
            2 -> return HomeFragment().newInstance("3", gendertype,type)
            3 -> return HomeFragment().newInstance("4", gendertype,type)
            4 -> return HomeFragment().newInstance("5", gendertype,type)
            5 -> return HomeFragment().newInstance("6", gendertype,type)
            6 -> return HomeFragment().newInstance("7", gendertype,type)
            7 -> return HomeFragment().newInstance("8", gendertype,type)
            8 -> return HomeFragment().newInstance("9", gendertype,type)
            9 -> return HomeFragment().newInstance("10", gendertype,type)
            10 -> return HomeFragment().newInstance("11", gendertype,type)
            11 -> return HomeFragment().newInstance("12", gendertype,type)

            else -> return HomeFragment()
        }
    }

    /**
     * The pager uses this constructor value as given: 12 covers every title, and any higher count
     * reaches the "Free" fallback.
     */
    override fun getCount(): Int {
        return count
    }

    override fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            0 -> return "Arise"
            1 -> return "Taurus"
            2 -> return "Gemini"
            3 -> return "Cancer"
            4 -> return "Leo"
            5 -> return "Virgo"
            6 -> return "Libra"
            7 -> return "Scorpio"
            8 -> return "Sagittarius"
            9 -> return "Capricornus"
            10 -> return "Aquarius"
            11 -> return "Pisces"

            else -> return "Free"
        }
    }

}
