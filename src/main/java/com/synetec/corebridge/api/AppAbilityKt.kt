package com.synetec.corebridge.api
