package com.alviren.mclaren.presentation.features.security

import com.alviren.mclaren.mvi.action.Action

/**
 * Sealed, so the security screen's handler can match every user event exhaustively with no else
 * branch.
 */
sealed interface SecurityActions : Action {

    /** 비밀번호 재설정 클릭. */
    data object OnResetPasswordClicked : SecurityActions

    /** 계정 삭제 클릭. */
    data object OnDeleteAccountClicked : SecurityActions

    /** 계정 삭제 확인. */
    data object OnConfirmDeleteAccount : SecurityActions

    /** 계정 삭제 취소. */
    data object OnCancelDeleteAccount : SecurityActions

    data object OnBackPressed : SecurityActions

    /** 오류 다이얼로그 닫기. */
    data object OnDismissErrorDialog : SecurityActions
}
