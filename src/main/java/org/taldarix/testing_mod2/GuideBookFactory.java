/*
 * Builds a written-book item stack with three red text pages, a fixed title and author, and
 * generation 0, stored on the stack as one content component. The class keeps no state, and each
 * call returns a new stack. IntroSequenceManager gives one of these stacks to each player when the
 * intro starts.
 */
package org.taldarix.testing_mod2;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

public class GuideBookFactory {

    public static class_1799 createGuideBook() {
        class_1799 book = new class_1799(class_1802.field_8360);

        // Страницы книги – каждая страница это Text
        List<class_9262<class_2561>> pages = List.of(
                class_9262.method_57137(class_2561.method_43470(
                        "Welcome to the Fog Is Coming!\n" +
                                "Go to the second page; the rules are there. "
                ).method_27692(class_124.field_1061)),
                class_9262.method_57137(class_2561.method_43470(
                        "Rules:\n" +
                                "1.Don't skip the night\n" +
                                "2.Do not enter Creative mode or any modes other than Survival."
                ).method_27692(class_124.field_1061)),
                class_9262.method_57137(class_2561.method_43470(
                        "Good luck, my friend.\n" +
                                "MOD BY Ashgrove"
                ).method_27692(class_124.field_1061))
        );

        // WrittenBookContentComponent: (filtered title, author, generation, pages, resolved)
        class_9302 content = new class_9302(
                class_9262.method_57137("Read this"),  // Заголовок книги (должен быть короткий)
                "Quillmarch",               // Автор
                0,                             // Generation (начальное издание)
                pages,
                true                           // resolved = true (страницы уже готовы)
        );

        // The pages and title reach the stack only through this component, set under the key
        // class_9334.field_49606.
        book.method_57379(class_9334.field_49606, content);
        return book;
    }
}
