/*
 * Gives the message and its builder a common reflective surface, repeating each inherited
 * MessageOrBuilder method for descriptor-driven reads.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface SportsMastheadWidgetOrBuilder extends
  MessageOrBuilder {

    
    String getInitializationErrorString();

    boolean isInitialized();
    
    List<String> findInitializationErrors();

    
    /**
     * The message, its builder and its default instance return the same Descriptor, so any of them
     * can supply field descriptors for the others.
     */
    Descriptor getDescriptorForType();

    
    Map<FieldDescriptor, Object> getAllFields();

    
    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    
    FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    
    boolean hasField(FieldDescriptor field);

    
    Object getField(FieldDescriptor field);

    
    int getRepeatedFieldCount(FieldDescriptor field);

    
    Object getRepeatedField(FieldDescriptor field, int index);

    
    /**
     * Data kept here is carried through serialisation but stays invisible to the descriptor-based
     * getters.
     */
    UnknownFieldSet getUnknownFields();

    
    Message getDefaultInstanceForType();

}
