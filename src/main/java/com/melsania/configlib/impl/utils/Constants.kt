package com.melsania.configlib.impl.utils
