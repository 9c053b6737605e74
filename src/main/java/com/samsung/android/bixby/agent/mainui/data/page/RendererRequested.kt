package com.samsung.android.bixby.agent.mainui.data.page
