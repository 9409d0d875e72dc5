/*
 * Builds the ViewModel factories that screens hand to a ViewModelProvider, with one static getter
 * per view model type. Each getter fetches the repository through QPretestRepository.getInstance()
 * and passes it to a new factory. That factory's create method passes the same repository into the
 * view model it builds. Nothing is cached here: every call makes a new factory object, and view
 * models share state only as far as getInstance hands back the same repository.
 */
package com.velrotia.qpretest.utils;

import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.view_model.AnswersViewModelFactory;
import com.velrotia.qpretest.view_model.AuthViewModelFactory;
import com.velrotia.qpretest.view_model.BookViewModelFactory;
import com.velrotia.qpretest.view_model.CategoryViewModelFactory;
import com.velrotia.qpretest.view_model.FileViewModelFactory;
import com.velrotia.qpretest.view_model.GoldenPointsViewModelFactory;
import com.velrotia.qpretest.view_model.JoinCategoryViewModelFactory;
import com.velrotia.qpretest.view_model.JoinUserCategoryViewModelFactory;
import com.velrotia.qpretest.view_model.MainCategoryViewModelFactory;
import com.velrotia.qpretest.view_model.NotificationViewModelFactory;
import com.velrotia.qpretest.view_model.PreTestViewModelFactory;
import com.velrotia.qpretest.view_model.QuestionViewModelFactory;
import com.velrotia.qpretest.view_model.SubCategoryViewModelFactory;
import com.velrotia.qpretest.view_model.SyncViewModelFactory;
import com.velrotia.qpretest.view_model.UserViewModelFactory;

/**
 * Has only static methods and no fields, so it keeps no state between calls and the order of calls
 * does not matter.
 */
public class InjectUtils {

    /**
     * Called anew for each provider lookup; the returned factory keeps the repository reference
     * and reuses it for every QuestionViewModel it creates.
     */
    public static QuestionViewModelFactory getQuestionViewModelFactory() {
        return new QuestionViewModelFactory((QPretestRepository.getInstance()));
    }

    /**
     * The factory and its product differ in name: this factory's create method returns a
     * BooksViewModel.
     */
    public static BookViewModelFactory getBookViewModelFactory() {
        return new BookViewModelFactory((QPretestRepository.getInstance()));
    }

    public static CategoryViewModelFactory getCategoryViewModelFactory() {
        return new CategoryViewModelFactory((QPretestRepository.getInstance()));
    }

    public static JoinUserCategoryViewModelFactory getJoinUserCategoryViewModelFactory() {
        return new JoinUserCategoryViewModelFactory((QPretestRepository.getInstance()));
    }

    public static JoinCategoryViewModelFactory getJoinCategoryViewModelFactory() {
        return new JoinCategoryViewModelFactory((QPretestRepository.getInstance()));
    }

    public static GoldenPointsViewModelFactory getGoldenPointsViewModelFactory() {
        return new GoldenPointsViewModelFactory((QPretestRepository.getInstance()));
    }

    public static MainCategoryViewModelFactory getMainCategoryViewModelFactory() {
        return new MainCategoryViewModelFactory((QPretestRepository.getInstance()));
    }

    public static NotificationViewModelFactory getNotificationViewModelFactory() {
        return new NotificationViewModelFactory((QPretestRepository.getInstance()));
    }

    public static SubCategoryViewModelFactory getSubCategoryViewModelFactory() {
        return new SubCategoryViewModelFactory((QPretestRepository.getInstance()));
    }

    public static FileViewModelFactory getFileViewModelFactory() {
        return new FileViewModelFactory((QPretestRepository.getInstance()));
    }

    public static PreTestViewModelFactory getPreTestViewModelFactory() {
        return new PreTestViewModelFactory((QPretestRepository.getInstance()));
    }

    public static AnswersViewModelFactory getAnswersViewModelFactory() {
        return new AnswersViewModelFactory((QPretestRepository.getInstance()));
    }

    public static UserViewModelFactory getUserViewModelFactory() {
        return new UserViewModelFactory((QPretestRepository.getInstance()));
    }

    public static AuthViewModelFactory getAuthViewModelFactory() {
        return new AuthViewModelFactory((QPretestRepository.getInstance()));
    }

    /**
     * Follows the same pattern as the other getters; the repository is looked up each time this is
     * called, not when the class loads.
     */
    public static SyncViewModelFactory getSyncViewModelFactory() {
        return new SyncViewModelFactory((QPretestRepository.getInstance()));
    }
}
