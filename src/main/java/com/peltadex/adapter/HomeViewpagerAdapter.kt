/*
 * Supplies a fragment pager with one HomeFragment page for each letter from A to Z. Each page is
 * built from its letter plus the adapter's gendertype and type strings, and its tab is titled with
 * the same letter. getItem and getPageTitle use the same position-to-letter mapping, so position 0
 * gives page "A" under tab "A" and position 25 gives "Z". The page count comes from the
 * constructor, not from the 26 cases, so any position past 25 gets a bare HomeFragment titled
 * "Free".
 */
package com.peltadex.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.peltadex.fragments.HomeFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state, while
 * its neighbours stop at started. gendertype and type are read only when getItem builds a page, so
 * changing them later affects only pages created after the change.
 */
class HomeViewpagerAdapter(fragmentManager: FragmentManager, internal var count: Int, var gendertype: String, var type: String) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The state pager calls this whenever it holds no fragment for a position, including after it
     * has destroyed an off-screen page, so each call makes a fresh HomeFragment and passes the
     * letter, gendertype and type to newInstance.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return HomeFragment().newInstance("A", gendertype, type)
            1 -> return HomeFragment().newInstance("B", gendertype,type)
            2 -> return HomeFragment().newInstance("C", gendertype,type)
            3 -> return HomeFragment().newInstance("D", gendertype,type)
            4 -> return HomeFragment().newInstance("E", gendertype,type)
            5 -> return HomeFragment().newInstance("F", gendertype,type)
            6 -> return HomeFragment().newInstance("G", gendertype,type)
            7 -> return HomeFragment().newInstance("H", gendertype,type)
            8 -> return HomeFragment().newInstance("I", gendertype,type)
            9 -> return HomeFragment().newInstance("J", gendertype,type)
            10 -> return HomeFragment().newInstance("K", gendertype,type)
            11 -> return HomeFragment().newInstance("L", gendertype,type)
            12 -> return HomeFragment().newInstance("M", gendertype,type)
            13 -> return HomeFragment().newInstance("N", gendertype,type)
            14 -> return HomeFragment().newInstance("O", gendertype,type)
            15 -> return HomeFragment().newInstance("P", gendertype,type)
            16 -> return HomeFragment().newInstance("Q", gendertype,type)
            17 -> return HomeFragment().newInstance("R", gendertype,type)
            18 -> return HomeFragment().newInstance("S", gendertype,type)
            19 -> return HomeFragment().newInstance("T", gendertype,type)
            20 -> return HomeFragment().newInstance("U", gendertype,type)
            21 -> return HomeFragment().newInstance("V", gendertype,type)
            22 -> return HomeFragment().newInstance("W", gendertype,type)
            23 -> return HomeFragment().newInstance("X", gendertype,type)
            24 -> return HomeFragment().newInstance("Y", gendertype,type)
            25 -> return HomeFragment().newInstance("Z", gendertype,type)
            else -> return HomeFragment()
        }
    }


    /**
     * Returns the constructor value unchanged. With 26, every letter page is reachable; with
     * fewer, the later letters never appear; with more, the extra positions show "Free".
     */
    override fun getCount(): Int {
        return count
    }

    /**
     * Must stay in step with getItem so that each tab label matches the letter its page was built
     * with.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            0 -> return "A"
            1 -> return "B"
            2 -> return "C"
            3 -> return "D"
            4 -> return "E"
            5 -> return "F"
            6 -> return "G"
            7 -> return "H"
            8 -> return "I"
            9 -> return "J"
            10 -> return "K"
            11 -> return "L"
            12 -> return "M"
            13 -> return "N"
            14 -> return "O"
            15 -> return "P"
            16 -> return "Q"
            17 -> return "R"
            18 -> return "S"
            19 -> return "T"
            20 -> return "U"
            21 -> return "V"
            22 -> return "W"
            23 -> return "X"
            24 -> return "Y"
            25 -> return "Z"

            else -> return "Free"
        }
    }

}
